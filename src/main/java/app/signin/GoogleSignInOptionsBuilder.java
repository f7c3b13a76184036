/*
 * Holds sign-in settings in public fields, starting empty or copied from an existing
 * GoogleSignInOptions, and turns them into a new GoogleSignInOptions. buildOptions changes the
 * scope set in place before building, so its changes carry over to later builds from the same
 * builder.
 */
package app.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Builder to help with {@link GoogleSignInOptions}.
 */
public final class GoogleSignInOptionsBuilder {
    public String sessionId;
    public HashMap extensions;
    public String hostedDomain;
    public String serverClientId;
    public boolean requestServerAuthCode;
    public boolean requestIdToken;
    public boolean requestEmail;
    public Account account;
    public HashSet scopes = new HashSet();

    /**
     * Creates a builder based on the given options object.
     */
    public GoogleSignInOptionsBuilder(GoogleSignInOptions googleSignInOptions) {
        this.extensions = new HashMap();
        app.checks.Preconditions.checkNotNull(googleSignInOptions);
        // A new HashSet copies the source scopes, so later changes to the builder leave the source
        // options' collection untouched.
        this.scopes = new HashSet(googleSignInOptions.C);
        this.requestIdToken = googleSignInOptions.F;
        this.requestServerAuthCode = googleSignInOptions.G;
        this.requestEmail = googleSignInOptions.E;
        this.serverClientId = googleSignInOptions.H;
        this.account = googleSignInOptions.D;
        this.hostedDomain = googleSignInOptions.I;
        this.extensions = GoogleSignInOptions.t0(googleSignInOptions.J);
        this.sessionId = googleSignInOptions.K;
    }

    public GoogleSignInOptionsBuilder() {
        this.extensions = new HashMap();
    }


    public final GoogleSignInOptions buildOptions() {
        // When the scopes hold both P and O, O is removed; with only one of them the set stays as
        // it is.
        boolean contains1 = this.scopes.contains(GoogleSignInOptions.O);
        boolean contains2 = this.scopes.contains(GoogleSignInOptions.P);
        if (contains2 && contains1) {
            this.scopes.remove(GoogleSignInOptions.O);
        }
        // N is added when email is requested, except when an account is set and scopes are empty;
        // for example, an account with no scopes gets no N.
        if (requestEmail && (account == null || !scopes.isEmpty())) {
            this.scopes.add(GoogleSignInOptions.N);
        }
        // Version 3; the order of the scope list follows HashSet iteration.
        return new GoogleSignInOptions(3, new ArrayList(this.scopes), this.account, requestEmail, requestIdToken, requestServerAuthCode, serverClientId, hostedDomain, this.extensions, sessionId);
    }
}
