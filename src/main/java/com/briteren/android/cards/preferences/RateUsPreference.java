/*
 * Marks the rate-us prompt as done and opens the rating flow when tapped.
 */
package com.briteren.android.cards.preferences;

import app.telemetry.ActionBarController;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class RateUsPreference extends Preference {
    public RateUsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateUsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // A defStyleRes of 0 means no default style resource is applied.
        super(context, attrs, defStyleAttr, 0);
    }

    public RateUsPreference(Context context) {
        super(context, null);
    }

    @Override
    public final void onClick() {
        Context context = getContext();
        // The flag is written to the private RateUsManager file before the rating flow is opened.
        context.getSharedPreferences("RateUsManager", Context.MODE_PRIVATE)
                .edit().putBoolean("PREF_RATE_US_DONT_SHOW_AGAIN", true).apply();
        ActionBarController.openRateUs(context);
    }
}
