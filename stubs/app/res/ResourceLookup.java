// Stand-in for Crashlytics' CommonUtils.getResourcesIdentifier (as the code names it).
package app.res;

import android.content.Context;

public final class ResourceLookup {
    /** 0 when the app has no such resource. */
    public static int identifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
