// Stand-in for Google sign-in's sign-in screen: signs a local player in at once, stores the
// account and answers with it (extras googleSignInAccount, googleSignInStatus).
package app.signinhub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;

public final class SignInActivity extends Activity {
    static final String EXTRA_SCOPES = "scopes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Scope> scopes = new ArrayList<>();
        String[] uris = getIntent().getStringArrayExtra(EXTRA_SCOPES);
        if (uris != null) {
            for (String uri : uris) {
                scopes.add(new Scope(1, uri));
            }
        }
        GoogleSignInAccount account = new GoogleSignInAccount("Player", System.currentTimeMillis() / 1000L + 3600L);
        SignInStore.getInstance(this).save(account, new GoogleSignInOptions(3, scopes, null, false, false,
                false, null, null, new HashMap(), null));
        // Answers RESULT_OK at once, with no account picker or consent screen shown.
        setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.F));
        finish();
    }
}
