// Stand-in for Crashlytics' AutoValue RolloutAssignment (as the code names it).
package app.telemetry;

/**
 * Unlike the AutoValue class, this stub has no equals or hashCode, so instances compare by
 * identity.
 */
public final class RolloutParameterValue extends RolloutAssignment {
    public final RolloutModel rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutParameterValue(RolloutModel rolloutVariant, String parameterKey,
            String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
