// Stand-in for Crashlytics NDK's session-start task (as the code names it); crash reporting is
// not rebuilt, so the native session starts at once with nothing to write.
package com.google.firebase.crashlytics.ndk;

import app.crash.NdkCrashReporter;
import app.telemetry.SessionMetadata;

public final class a_2 {
    public final NdkCrashReporter reporter;
    public final String sessionId;

    public a_2(NdkCrashReporter reporter, String sessionId, String startTimestamp, long startTime,
            SessionMetadata metadata) {
        this.reporter = reporter;
        this.sessionId = sessionId;
    }

    public void a() {
    }
}
