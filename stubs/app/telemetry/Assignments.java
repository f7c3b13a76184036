// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.RolloutsState (as the code names it).
package app.telemetry;

public abstract class Assignments {
}
