// Stand-in for the Google Mobile Ads SDK: its logger (as the code names it).
package adsutil;

import android.util.Log;

public final class AdsLog {
    public static boolean isLoggable(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
