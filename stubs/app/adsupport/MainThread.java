// Stand-in for the mobile ads SDK's main-thread handler (as the code names it).
package app.adsupport;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
