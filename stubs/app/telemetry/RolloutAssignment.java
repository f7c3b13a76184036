// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.RolloutAssignment (as the code names it).
package app.telemetry;

public abstract class RolloutAssignment {
}
