// Stand-in for Play services' DynamiteModule (as the code names it): the version of a module
// bundled in the app, 0 when it has none.
package app.modules;

import android.content.Context;

public final class ModuleVersions {
    public static int queryLocalVersion(Context context, String moduleId) {
        try {
            Class<?> descriptor = context.getClassLoader().loadClass(
                    "com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // Library: a module's version in the Play services app; there is none on this host.
    public static int queryRemoteVersion(Context context, String moduleId, boolean enabled) {
        return 0;
    }
}
