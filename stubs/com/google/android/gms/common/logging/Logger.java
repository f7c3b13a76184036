// Stand-in for Play services' Logger; b is its debug line d (as the code names it).
package com.google.android.gms.common.logging;

import android.util.Log;

public final class Logger {
    final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void b(String message, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, args.length == 0 ? message : String.format(message, args));
        }
    }
}
