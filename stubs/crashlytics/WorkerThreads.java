// Stand-in for Crashlytics' worker executors (as the code names it).
package crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerThreads {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
