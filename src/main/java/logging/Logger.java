/*
 * Static helpers that write debug messages to Android's log: log uses the tag FiveHundred, and
 * debug uses a prefixed tag.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Logger {
    public static Logger create() {
        return new Logger();
    }

    public static void log(String message) {
        Log.d("FiveHundred", message);
    }

    // Library: datatransport's Logging.d, the argument first.
    public static void debug(Object arg, String tag, String format) {
        String fullTag = "TRuntime." + tag;
        // The message is formatted only when that tag is loggable at DEBUG.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
