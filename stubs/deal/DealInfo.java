// Stand-in for Crashlytics' RolloutAssignment.Builder (as the code names it).
package deal;

import app.telemetry.RolloutAssignment;
import app.telemetry.RolloutModel;
import app.telemetry.RolloutParameterValue;

public final class DealInfo {
    public final int kind;
    public RolloutModel rolloutVariant;
    public String parameterKey;
    public String parameterValue;
    public Long templateVersion;

    public DealInfo(int kind) {
        this.kind = kind;
    }

    public RolloutAssignment build() {
        String missing = "";
        if (rolloutVariant == null) {
            missing += " rolloutVariant";
        }
        if (parameterKey == null) {
            missing += " parameterKey";
        }
        if (parameterValue == null) {
            missing += " parameterValue";
        }
        if (templateVersion == null) {
            missing += " templateVersion";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RolloutParameterValue(rolloutVariant, parameterKey, parameterValue, templateVersion);
    }
}
