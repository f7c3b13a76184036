// Stand-in for the mobile ads SDK's InterstitialAd (as the code names it): loads at once.
package interstitial;

import android.content.Context;

public final class InterstitialAd {
    public final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }
}
