// Stand-in for Play services' DynamiteModule version lookups (as the code names it): a local
// module is a bundled descriptor class; there is no Play services app to hold remote ones.
package app.modules;

import android.content.Context;

public final class ModuleVersions {
    public static int queryLocalVersion(Context context, String moduleId) {
        try {
            Class<?> descriptor = Class.forName("com.google.android.gms.dynamite.descriptors."
                    + moduleId + ".ModuleDescriptor", false, context.getClassLoader());
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static int queryRemoteVersion(Context context, String moduleId, boolean enabled) {
        return 0;
    }
}
