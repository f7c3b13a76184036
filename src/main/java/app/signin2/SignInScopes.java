/*
 * Holds a shared client builder and creates the profile and email scopes once, when the class
 * loads.
 */
package app.signin2;

import clients.ClientBuilder;

import com.google.android.gms.common.api.Scope;

/** Basic scopes when signing in. */
public abstract class SignInScopes {

    public static final ClientBuilder pool = new ClientBuilder(5);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
