package app.ui;

import app.bridge.TaskRunnable;

import ads.AdHost;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The action field is typed Runnable, but only a TaskRunnable is accepted. Either answer to the
 * consent-information update runs it.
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
        action.run();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        action.run();
    }
}
