/*
 * A list preference for the ad choice that sets a shared summary provider and, when the
 * availability check returns a nonzero code, drops the "REMOVE_ADS" entry from its entries and
 * values. Picking that entry never stores it: the choice starts the remove-ads purchase through
 * the application's billing state.
 */
package com.briteren.android.cards.preferences;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.briteren.android.fivehundred.FiveHundredApplication;

import app.availability.ApiAvailability;
import app.availability.ServicesVersion;

import summary.ValueSummaryProvider;

/**
 * AdPreferenceListPreference is a ListPreference for the ad choice that handles
 * the "REMOVE_ADS" entry itself
 */
public class AdPreferenceListPreference extends ListPreference {
    public final Context context;

    public AdPreferenceListPreference(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        removeAdEntryIfNeeded();
    }

    public AdPreferenceListPreference(final Context context) {
        super(context, null);
        this.context = context;
        removeAdEntryIfNeeded();
    }

    public final void removeAdEntryIfNeeded() {
        // One ValueSummaryProvider is created lazily and shared by every instance of this
        // preference.
        if (ValueSummaryProvider.instance == null) {
            ValueSummaryProvider.instance = new ValueSummaryProvider();
        }
        mSummaryProvider = ValueSummaryProvider.instance;
        i();

        // Nonzero means the availability check did not succeed, and only then is the removal entry
        // dropped. A zero code leaves the list as loaded.
        if (ApiAvailability.INSTANCE.getAvailabilityCode(FiveHundredApplication.instance.getApplicationContext(),
                ServicesVersion.VERSION_CODE) != 0) {
            int removeAdEntryIndex = D("REMOVE_ADS");
            if (removeAdEntryIndex != -1) {
                // remove removal entry from lists
                CharSequence strings[] = this.t0;
                CharSequence values[] = this.u0;
                // t0 and u0 are taken to be parallel and of equal length, and both new arrays are
                // one slot shorter. For example, values [A, REMOVE_ADS, B] with index 1 become [A,
                // B]; j only advances on copied slots.
                CharSequence[] newStrings = new CharSequence[values.length - 1];
                CharSequence[] newValues = new CharSequence[values.length - 1];
                int i, j = 0;

                for (i = 0; i < values.length; i++) {
                    if (i != removeAdEntryIndex) {
                        newStrings[j] = strings[i];
                        newValues[j] = values[i];
                        j++;
                    }
                }

                this.t0 = newStrings;
                this.u0 = newValues;
            }
        }
    }

    @Override
    public final boolean a(String newValue) {
        // Returning false rejects the change, so the stored ad choice stays as it was, while the
        // purchase flow is started. The context given to the constructor must be an Activity, or
        // the cast throws.
        if ("REMOVE_ADS".equals(newValue)) {
            // the value is not stored, the ad removal is handed to billing instead
            Context context = this.context;
            Activity activity = (Activity) context;
            FiveHundredApplication.instance.billingState.purchaseRemoveAds(activity);
            return false;
        }

        return true;
    }
}
