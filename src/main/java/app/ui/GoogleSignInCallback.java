/*
 * One callback class serves several Google Play services tasks, and kind picks the behaviour.
 * onComplete with kind 0 handles the silent sign-in result: onSignedIn gets the account when g()
 * is true, and onSignedOut runs otherwise. Every other kind always signs out. onSuccess, for any
 * kind, starts the returned Intent for a result with request code 9002. onFailure, for any kind,
 * shows the exception with the leaderboard and achievement error string.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.briteren.android.fivehundred.R;

import app.telemetry.ActionBarController;

public final class GoogleSignInCallback implements com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    public final BaseGameActivity signInHost;
    public final int kind;

    public GoogleSignInCallback(BaseGameActivity signInHost, int kind) {
        this.kind = kind;
        this.signInHost = signInHost;
    }

    @Override
    public void onComplete(app.tasks.PendingTask authTask) {
        switch (kind) {
            case 0:
                BaseGameActivity base = this.signInHost;
                // Only when g() returns true is e()'s result cast to GoogleSignInAccount and
                // passed on.
                if (authTask.g()) {
                    ActionBarController.log("signInSilently success");
                    GoogleSignInAccount signedInAccount = (GoogleSignInAccount) authTask.e();
                    base.onSignedIn(signedInAccount);
                    return;
                }
                ActionBarController.log("signInSilently failure");
                base.onSignedOut();
                break;
            default:
                BaseGameActivity base2 = this.signInHost;
                // The result of g() is ignored here; onSignedOut runs either way.
                authTask.g();
                base2.onSignedOut();
                break;
        }
    }

    @Override
    public void onSuccess(Object intent) {
        switch (kind) {
            case 0:
                // All kinds use the same request code, 9002.
                this.signInHost.startActivityForResult((Intent) intent, 9002);
                break;
            case 2:
                this.signInHost.startActivityForResult((Intent) intent, 9002);
                break;
            default:
                this.signInHost.startActivityForResult((Intent) intent, 9002);
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // All three branches run the same code, so kind makes no difference to failure handling.
        switch (kind) {
            case 1:
                BaseGameActivity base = this.signInHost;
                base.showPlayServicesError(exception, base.getString(R.string.play_services_leaderboard_achievement_error));
                break;
            case 3:
                BaseGameActivity base2 = this.signInHost;
                base2.showPlayServicesError(exception, base2.getString(R.string.play_services_leaderboard_achievement_error));
                break;
            default:
                BaseGameActivity base3 = this.signInHost;
                base3.showPlayServicesError(exception, base3.getString(R.string.play_services_leaderboard_achievement_error));
                break;
        }
    }
}
