// Stand-in for Play services' Logger (as the code names it): b is a debug line.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class rx0 {
    final String tag;

    public rx0(String tag) {
        this.tag = tag;
    }

    public void b(String message, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, args.length == 0 ? message : String.format(message, args));
        }
    }
}
