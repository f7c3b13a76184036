// Stand-in for Crashlytics' StaticSessionData (as the code names it).
package app.telemetry;

public abstract class SessionMetadata {
}
