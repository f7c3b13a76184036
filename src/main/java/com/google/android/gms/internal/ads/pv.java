package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import analytics.Analytics;
import app.ui.InterstitialAdLoadListener;
import com.briteren.android.fivehundred.R;
import interstitial.InterstitialAd;

/**
 * An activity's interstitial ad: loads one while enabled (d) and none is loaded (i) or loading
 * (e). c is the earliest time the next one may show, j what runs once the shown one closes.
 */
public final class pv {
    public final Activity activity;
    public long c;
    public boolean d;
    public boolean e;
    public final Object g;
    public final Object h;
    public InterstitialAd i;
    public Object j;

    public pv(Activity activity) {
        this.activity = activity;
        g = Analytics.getInstance();
        h = activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Starts loading the next ad unless one is loaded or loading, or ads are off. */
    public void b() {
        if (!d || e || i != null) {
            return;
        }
        e = true;
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id),
                new InterstitialAdLoadListener(this));
    }
}
