// Stand-in for the mobile ads SDK's InterstitialAd (as the code names it): loads at once, and a shown ad
// closes at once.
package interstitial;

import android.app.Activity;
import android.content.Context;

import app.telemetry.ActionBarController;

public final class InterstitialAd {
    public final String adUnitId;
    private ActionBarController callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(ActionBarController callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
            callback.onAdClosed();
        }
    }
}
