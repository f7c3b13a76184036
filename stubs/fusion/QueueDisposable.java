// Stand-in for RxJava's QueueDisposable (as the code names it): mode 1 sync, 2 async fusion.
package fusion;

import disposables.Disposable;

public interface QueueDisposable extends SimpleQueue, Disposable {
    int requestFusion(int mode);
}
