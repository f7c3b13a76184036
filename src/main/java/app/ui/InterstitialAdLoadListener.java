/*
 * Load callbacks for the interstitial: success stores the ad in the shared InterstitialAdState and
 * clears its loading flag, and failure schedules a PostedTask for that state one minute later.
 */
package app.ui;

import android.os.Handler;


import adcore.AdError;

import analytics.Analytics;

import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

public final class InterstitialAdLoadListener extends AdLoadCallback {
    public final InterstitialAdState adState;

    public InterstitialAdLoadListener(InterstitialAdState adState) {
        this.adState = adState;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        adState.loading = false;
        adState.loadedAd = interstitialAd;
        ((Analytics) adState.analytics).logEvent("ad_interstitial_loaded");
    }

    @Override
    public final void onAdFailedToLoad(AdError loadAdError) {
        long delayInMillis = 60000L;
        // The no-argument Handler binds to the calling thread's Looper, so the task runs on that
        // thread.
        final Handler handler = new Handler();
        handler.postDelayed(new PostedTask(19, adState), delayInMillis);
    }


}
