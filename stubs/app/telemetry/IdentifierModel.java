// Stand-in for Crashlytics' CrashlyticsReport.Session.User (as the code names it).
package app.telemetry;

public abstract class IdentifierModel {
}
