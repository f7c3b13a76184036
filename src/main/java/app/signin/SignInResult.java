/*
 * Holds the account and the Status of a sign-in attempt in final fields; getStatus returns the
 * Status for ApiResult callers, and the account is read directly from its field.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.ApiResult;

public final class SignInResult implements ApiResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount googleSignInAccount, Status Status) {
        this.account = googleSignInAccount;
        this.status = Status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

}
