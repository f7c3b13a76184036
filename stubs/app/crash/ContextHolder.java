// Stand-in for the input of Crashlytics' DevelopmentPlatformProvider (as the code names it).
package app.crash;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
