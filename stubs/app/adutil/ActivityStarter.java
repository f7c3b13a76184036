// Stand-in for the mobile ads SDK's activity starter (as the code names it).
package app.adutil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    public static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("Ads", e);
        }
    }
}
