// Stand-in for Google sign-in's sign-in helper (also app.signinstore.SignOutHelper in the code):
// the sign-in intent, which opens SignInActivity, and clearing the stored sign-in.
package app.signinhub;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.logging.Logger;

public final class SignInIntents {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    public static Intent createIntent(Context context, GoogleSignInOptions options) {
        String[] scopes = new String[options.C.size()];
        for (int n = 0; n < scopes.length; n++) {
            scopes[n] = ((Scope) options.C.get(n)).C;
        }
        return new Intent(context, SignInActivity.class).putExtra(SignInActivity.EXTRA_SCOPES, scopes);
    }

    public static void clearStoredState(Context context) {
        SignInStore.getInstance(context).clear();
    }
}
