// Stand-in for Play services' Task (as the code names it): completes once,
// then hands its outcome to each listener entry; g() is isSuccessful, e() getResult.
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PendingTask {
    public final List<ListenerEntry> listeners = new ArrayList<>();
    boolean complete;
    Object result;
    Exception exception;

    public boolean g() {
        return complete && exception == null;
    }

    /**
     * When the task failed this throws IllegalStateException wrapping the failure. When it is not
     * yet complete it returns null. Play services' getResult throws IllegalStateException before
     * completion and RuntimeExecutionException on failure.
     */
    public Object e() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public boolean isSuccessful() {
        return g();
    }

    public Object getResult() {
        return e();
    }

    public Exception getException() {
        return exception;
    }

    public Exception getError() {
        return getException();
    }

    public PendingTask addOnSuccessListener(Executor executor, com.google.android.gms.tasks.OnSuccessListener listener) {
        listeners.add(new SuccessEntry(executor, listener));
        flush();
        return this;
    }

    public PendingTask addOnFailureListener(Executor executor, com.google.android.gms.tasks.OnFailureListener listener) {
        listeners.add(new ListenerEntry(executor) {
            @Override
            void deliver(PendingTask task) {
                if (!task.g()) {
                    listener.onFailure(task.exception);
                }
            }
        });
        flush();
        return this;
    }

    /** Hands the outcome to the entries added so far, once the task is complete. */
    public void flush() {
        if (complete) {
            List<ListenerEntry> entries = new ArrayList<>(listeners);
            listeners.clear();
            for (ListenerEntry entry : entries) {
                entry.accept(this);
            }
        }
    }

    public void notifyIfComplete() {
        flush();
    }

    void complete(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        this.exception = exception;
        complete = true;
        flush();
    }
}
