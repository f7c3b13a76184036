// Stand-in for an R8-merged Play services helper (as the code names it); here the mobile ads
// SDK's launcher of an ad's own intent: ads are not rebuilt, so nothing is launched.
package app.support;

import android.content.Context;

import app.adlaunch.LaunchInfo;
import app.adlaunch.LaunchListener;

public final class SharedAdapter {
    public static boolean launch(Context context, LaunchInfo info, Object overlayListener,
            LaunchListener listener) {
        return false;
    }
}
