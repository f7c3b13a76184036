// Stand-in for Crashlytics' CrashlyticsNativeComponent (also crash.NativeComponent in the code).
package nativecrash;

import app.telemetry.SessionMetadata;

public interface NativeComponent {
    SessionFileProvider getSessionFiles(String sessionId);

    boolean hasOpenSession();

    void startSession(String sessionId, String sessionStartTimestampString, long startTime,
            SessionMetadata app);

    boolean hasSessionData(String sessionId);
}
