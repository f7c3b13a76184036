// Stand-in for the OnSuccessListener entry of Play services' Task (as the code names it).
package app.tasks;

import java.util.concurrent.Executor;

public final class SuccessEntry extends ListenerEntry {
    final com.google.android.gms.tasks.OnSuccessListener listener;

    public SuccessEntry(Executor executor, com.google.android.gms.tasks.OnSuccessListener listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void deliver(PendingTask task) {
        if (task.g()) {
            listener.onSuccess(task.result);
        }
    }
}
