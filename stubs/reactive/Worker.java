// Stand-in for RxJava's Scheduler.Worker (as the code names it).
package reactive;

import disposables.Disposable;

public abstract class Worker implements Disposable {
    public abstract void schedule(Runnable run);
}
