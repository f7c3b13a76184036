// Stand-in for AppLocalesMetadataHolderService's service-info flags helper (as the code names it).
package app.bridge;

import android.content.pm.PackageManager;

public final class ComponentFlags {
    public static int getServiceInfoFlags() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
