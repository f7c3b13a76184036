// Stand-in for Google sign-in's silent sign-in call (as the code names it): answers with the stored
// account, or SIGN_IN_REQUIRED (4) when nobody is signed in.
package app.signinhub;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.apiconnection.ApiConnection;
import app.signin.SignInResult;

public final class SilentSignInCall extends BasePendingResult {
    final Context context;

    public SilentSignInCall(ApiConnection connection, Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    @Override
    public void execute() {
        GoogleSignInAccount account = SignInStore.getInstance(context).account;
        C(account != null ? new SignInResult(account, Status.F) : new SignInResult(null, new Status(4, null, null, null)));
    }
}
