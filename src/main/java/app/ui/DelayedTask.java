package app.ui;

import app.bridge.TaskRunnable;

import ads.AdHost;

import com.briteren.android.fivehundred.FiveHundredApplication;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The action field is typed Runnable, but only a TaskRunnable is accepted. Either answer to the
 * consent-information update runs it; a successful one first stores the consent status.
 */
public final class DelayedTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdHost target;
    public final Runnable action;

    public DelayedTask(AdHost target, TaskRunnable action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The answer is kept, so the ads can be set up on the consent it gives.
        target.storeConsentStatus(FiveHundredApplication.instance);
        action.run();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        action.run();
    }
}
