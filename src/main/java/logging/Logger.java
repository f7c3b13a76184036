package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Logger {
    public static void log(String message) {
        Log.d("FiveHundred", message);
    }
}
