// Stand-in for AndroidX's Handler.createAsync helper (as the code names it).
package profiling;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
