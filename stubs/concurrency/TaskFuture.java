// Stand-in for a settable future of Firebase's executors (as the code names it).
package concurrency;

import java.util.concurrent.CompletableFuture;

public final class TaskFuture extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }

    public void setException(Exception e) {
        completeExceptionally(e);
    }
}
