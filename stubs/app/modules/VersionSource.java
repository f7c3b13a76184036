// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (as the code names it).
package app.modules;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean enabled);
}
