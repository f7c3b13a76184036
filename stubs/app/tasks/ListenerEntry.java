// Stand-in for a listener entry of Play services' Task: runs its listener on its executor unless
// cancelled (ActivityTracker cancels it when its activity stops).
package app.tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class ListenerEntry implements Consumer<PendingTask> {
    final Executor executor;
    volatile boolean cancelled;

    ListenerEntry(Executor executor) {
        this.executor = executor;
    }

    abstract void deliver(PendingTask task);

    @Override
    public final void accept(PendingTask task) {
        executor.execute(() -> {
            if (!cancelled) {
                deliver(task);
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
