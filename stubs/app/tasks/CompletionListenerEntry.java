// Stand-in for the OnCompleteListener entry of Play services' Task (as the code names it).
package app.tasks;

import java.util.concurrent.Executor;

public final class CompletionListenerEntry extends ListenerEntry {
    final j5.e_2 listener;

    public CompletionListenerEntry(Executor executor, j5.e_2 listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void deliver(PendingTask task) {
        listener.a(task);
    }
}
