// Stand-in for Crashlytics' AutoValue Session.User (as the code names it).
package app.telemetry;

public final class Identifier extends IdentifierModel {
    public String identifier;
}
