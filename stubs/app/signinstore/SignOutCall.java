// Stand-in for Google sign-in's sign-out call (as the code names it): succeeds at once (the stored
// sign-in is already cleared by then).
package app.signinstore;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.apiconnection.ApiConnection;

public final class SignOutCall extends BasePendingResult {
    public SignOutCall(ApiConnection connection, int kind) {
    }

    @Override
    public void execute() {
        C(Status.F);
    }
}
