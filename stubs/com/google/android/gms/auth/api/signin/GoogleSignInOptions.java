// Stand-in for Google sign-in's GoogleSignInOptions (as the code names it): M is
// DEFAULT_GAMES_SIGN_IN; N, O and P are the openid, games-lite and games scopes.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiOptions;

public final class GoogleSignInOptions implements ApiOptions {
    public static final Scope N = new Scope(1, "openid");
    public static final Scope O = new Scope(1, "https://www.googleapis.com/auth/games_lite");
    public static final Scope P = new Scope(1, "https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions M;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(O);
        M = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap(), null);
    }

    public final ArrayList<Scope> C;
    public final Account D;
    public final boolean E, F, G;
    public final String H, I;
    public final List J;
    public final String K;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean e,
            boolean f, boolean g, String h, String i, Map extensions, String k) {
        C = scopes;
        D = account;
        E = e;
        F = f;
        G = g;
        H = h;
        I = i;
        J = new ArrayList(extensions.values());
        K = k;
    }

    /** The extensions list as a map, by position. */
    public static HashMap t0(List extensions) {
        HashMap map = new HashMap();
        for (int n = 0; n < extensions.size(); n++) {
            map.put(n, extensions.get(n));
        }
        return map;
    }
}
