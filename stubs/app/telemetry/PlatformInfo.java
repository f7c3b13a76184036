// Stand-in for Crashlytics' AutoValue Session.OperatingSystem (as the code names it).
package app.telemetry;

public final class PlatformInfo extends PlatformModel {
    public int platform;
    public String version;
    public String buildVersion;
    public boolean jailbroken;
}
