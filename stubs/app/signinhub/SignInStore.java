// Stand-in for Google sign-in's account storage (as the code names it): the signed-in account and
// the options it was signed in with, read under the store's lock.
package app.signinhub;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInStore {
    private static SignInStore instance;
    public GoogleSignInAccount account;
    public GoogleSignInOptions options;

    public static synchronized SignInStore getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStore();
        }
        return instance;
    }

    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.options = options;
    }

    public synchronized void clear() {
        account = null;
        options = null;
    }
}
