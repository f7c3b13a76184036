/*
 * Full-screen callbacks for a shown interstitial, acting on the shared InterstitialAdState.
 * Dismissal or a failure to show clears loadedAd and starts a new load. Closing logs the event and
 * unmutes music unless the ad choice is INTERSTITIAL_WITH_AUDIO. It then reloads, pushes
 * nextShowTime a minute ahead and runs the pending onClosed action once.
 */
package app.ui;

import android.media.AudioManager;
import android.os.SystemClock;

import app.telemetry.ActionBarController;

import com.briteren.android.fivehundred.FiveHundredApplication;

import analytics.Analytics;

public final class InterstitialAdCloseListener extends ActionBarController {
    public final InterstitialAdState adState;

    public InterstitialAdCloseListener(InterstitialAdState adState) {
        this.adState = adState;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The finished ad is dropped from loadedAd, where the load listener stored it.
        adState.loadedAd = null;
        adState.load();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        ((Analytics) adState.analytics).logEvent("ad_interstitial_failed_to_show");
        adState.loadedAd = null;
        adState.load();
    }

    @Override
    public final void onAdClosed() {
        ((Analytics) adState.analytics).logEvent("ad_interstitial_closed");
        if (FiveHundredApplication.appPreferences.getAdChoice() != AdType.INTERSTITIAL_WITH_AUDIO) {
            AudioManager audioManager = (AudioManager) adState.audioManager;
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        adState.load();
        // elapsedRealtime is monotonic, so changing the wall clock cannot shift the one-minute
        // gap.
        adState.nextShowTime = SystemClock.elapsedRealtime() + 60000L;
        Runnable runnable = (Runnable) adState.onClosed;
        if (runnable != null) {
            runnable.run();
            // Cleared after running, so a later close cannot repeat the same action.
            adState.onClosed = null;
        } else {
            logWarning("ad closed runnable null");
        }
    }
}
