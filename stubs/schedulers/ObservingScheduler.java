// Stand-in for RxAndroid's HandlerScheduler (as the code names it): work runs on the handler's thread.
package schedulers;

import android.os.Handler;

import reactive.Scheduler;
import reactive.Worker;

public class ObservingScheduler extends Scheduler {
    private final Handler handler;

    public ObservingScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new Worker() {
            private final Object token = new Object();
            private volatile boolean disposed;

            @Override
            public void schedule(Runnable run) {
                if (!disposed) {
                    // Posted at the current uptime, so there is no delay; RxAndroid also supports
                    // delays and per-task disposal.
                    handler.postAtTime(run, token, android.os.SystemClock.uptimeMillis());
                }
            }

            @Override
            public void dispose() {
                disposed = true;
                handler.removeCallbacksAndMessages(token);
            }
        };
    }
}
