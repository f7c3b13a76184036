// Stand-in for the OnSuccessListener entry of Play services' Task (as the code names it).
package app.tasks;

import java.util.concurrent.Executor;

public final class SuccessEntry extends ListenerEntry {
    final j5.d_2 listener;

    public SuccessEntry(Executor executor, j5.d_2 listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void deliver(PendingTask task) {
        if (task.g()) {
            listener.g(task.result);
        }
    }
}
