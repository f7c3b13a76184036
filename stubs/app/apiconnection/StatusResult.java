// Stand-in for a Play services pending result whose result is set at once (also
// app.apiinternal.PendingResultHolder in the code).
package app.apiconnection;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusResult extends BasePendingResult {
    public StatusResult(ApiConnection connection, int kind) {
    }
}
