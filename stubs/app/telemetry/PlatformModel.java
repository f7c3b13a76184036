// Stand-in for Crashlytics' CrashlyticsReport.Session.OperatingSystem (as the code names it).
package app.telemetry;

public abstract class PlatformModel {
}
