// Stand-in for Firebase's CustomThreadFactory (as the code names it): threads with a priority and
// a StrictMode policy.
package concurrency;

import android.os.StrictMode;

public final class CustomThreadFactory {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public CustomThreadFactory(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
