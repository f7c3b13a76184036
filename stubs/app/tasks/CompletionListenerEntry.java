// Stand-in for the OnCompleteListener entry of Play services' Task (as the code names it).
package app.tasks;

import java.util.concurrent.Executor;

public final class CompletionListenerEntry extends ListenerEntry {
    final com.google.android.gms.tasks.OnCompleteListener listener;

    public CompletionListenerEntry(Executor executor, com.google.android.gms.tasks.OnCompleteListener listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void deliver(PendingTask task) {
        listener.onComplete(task);
    }
}
