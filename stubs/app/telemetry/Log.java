// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Log (as the code names it).
package app.telemetry;

public abstract class Log {
}
