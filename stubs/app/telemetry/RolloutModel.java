// Stand-in for Crashlytics' RolloutAssignment.RolloutVariant (as the code names it).
package app.telemetry;

public abstract class RolloutModel {
}
