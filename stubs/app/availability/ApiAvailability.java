// Stand-in for Play services' GoogleApiAvailability (also app.availability.PlayServicesApi,
// playservices.PlayServicesApi and playservices.PlayServicesAvailability in the code): the
// stand-ins here are always there, so every check answers 0 (SUCCESS).
package app.availability;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ApiAvailability {
    public static final ApiAvailability instance = new ApiAvailability();
    public static final ApiAvailability INSTANCE = instance;

    public int isAvailable(Context context, int minVersion) {
        return 0;
    }

    public int checkAvailability(Context context, int minVersion) {
        return isAvailable(context, minVersion);
    }

    public int getAvailabilityCode(Context context, int minVersion) {
        return isAvailable(context, minVersion);
    }

    /** Where the user can mend a failed check (none after SUCCESS). */
    public Intent getResolutionIntent(Context context, String trackingSource, int errorCode) {
        return errorCode == 0 ? null
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
    }
}
