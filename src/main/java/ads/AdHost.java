package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

/**
 * The app's consent keeper: holds the consent information of the consent SDK and stores its
 * answer under the adConsentType preference.
 */
public final class AdHost {
    public final int kind;
    public Object session;
    /** The future a queued task completes (the consent SDK's background work). */
    public Object pendingFuture;

    public AdHost(int kind) {
        this.kind = kind;
    }

    /** Stores the consent status (no form is shown where none is required), then runs then. */
    public void requestConsent(Activity activity, Runnable then) {
        storeConsentStatus(activity);
        then.run();
    }

    /** Stores the consent information's status under the adConsentType preference. */
    public void storeConsentStatus(Context context) {
        if (session != null) {
            String[] names = {"UNKNOWN", "NOT_REQUIRED", "REQUIRED", "OBTAINED"};
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("adConsentType", names[((ConsentInformation) session).getConsentStatus()]).apply();
        }
    }
}
