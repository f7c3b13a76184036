// Stand-in for Play services' DynamiteModule.VersionPolicy (as the code names it).
package app.modules;

import android.content.Context;

public interface SelectionPolicy {
    Selection select(Context context, String moduleId, VersionSource versions);
}
