// Stand-in for Google sign-in's GoogleSignIn (as the code names it).
package app.auth;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.api.ApiDescriptor;
import app.api.ApiSettings;
import app.signin.GoogleSignInClient;

public final class SignInClients {
    public static final ApiDescriptor API = new ApiDescriptor("Auth.GOOGLE_SIGN_IN_API");

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // A null options object is passed straight on; GoogleSignIn.getClient rejects it with a
        // null check.
        return new GoogleSignInClient(activity, activity, API, options, new ApiSettings());
    }
}
