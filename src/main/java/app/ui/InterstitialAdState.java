package app.ui;

import android.app.Activity;
import android.content.Context;

import analytics.Analytics;
import com.briteren.android.fivehundred.R;
import interstitial.InterstitialAd;

/**
 * An activity's interstitial ad: loads one while enabled and none is loaded or loading.
 * nextShowTime is the earliest time the next one may show, onClosed what runs once the shown one closes.
 */
public final class InterstitialAdState {
    public final Activity activity;
    public long nextShowTime;
    public boolean enabled;
    public boolean loading;
    public final Object analytics;
    public final Object audioManager;
    public InterstitialAd loadedAd;
    public Object onClosed;

    public InterstitialAdState(Activity activity) {
        this.activity = activity;
        analytics = Analytics.getInstance();
        audioManager = activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Starts loading the next ad unless one is loaded or loading, or ads are off. */
    public void load() {
        if (!enabled || loading || loadedAd != null) {
            return;
        }
        loading = true;
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id),
                new InterstitialAdLoadListener(this));
    }
}
