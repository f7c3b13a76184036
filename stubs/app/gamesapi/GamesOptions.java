// Stand-in for Play Games' Games.GamesOptions and Games.API (as the code names them).
package app.gamesapi;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.api.ApiDescriptor;
import app.api.ApiOptions;

public final class GamesOptions implements ApiOptions {
    public static final ApiDescriptor API = new ApiDescriptor("Games.API");
    public final GoogleSignInAccount account;

    GamesOptions(GoogleSignInAccount account) {
        this.account = account;
    }

    public static GamesOptions forAccount(GoogleSignInAccount account) {
        return new GamesOptions(account);
    }
}
