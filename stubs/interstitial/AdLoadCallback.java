// Stand-in for the mobile ads SDK's InterstitialAdLoadCallback (as the code names it).
package interstitial;

import adcore.AdError;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
