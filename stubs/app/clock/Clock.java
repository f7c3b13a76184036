// Stand-in for datatransport's WallTimeClock (kind 0) and UptimeClock (as the code names them).
package app.clock;

import android.os.SystemClock;

import time.TimeSource;

public final class Clock implements TimeSource {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public long now() {
        return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
