// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (as the code names it).
package crash;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredComponentProxy {
    public final AtomicReference componentRef = new AtomicReference();
}
