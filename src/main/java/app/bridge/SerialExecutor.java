/*
 * Runs submitted tasks strictly one after another on top of another executor. Each command is
 * wrapped in a TaskRunnable and queued in tasks under lock; when nothing is active, runNext polls
 * the head and hands it to the delegate. When the wrapper finishes, it calls runNext from a
 * finally block, which pulls the next entry, so the queue drains as a chain with at most one task
 * handed to the delegate at a time.
 */
package app.bridge;

import app.telemetry.ActionBarController;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Executor that hands submitted tasks to its delegate one at a time, in order. */
public final class SerialExecutor implements Executor {
    /**
     * Guards both tasks and active, so enqueueing and advancing the chain never interleave.
     */
    public final Object lock;
    public final ArrayDeque tasks;
    /**
     * Non-null while a queued wrapper has been handed to the delegate; reset to null when runNext
     * finds the queue empty.
     */
    public Runnable active;
    public final Executor delegate;

    @Override
    public void execute(Runnable command) {
        // Both branches queue a wrapper; kind 0 uses TaskRunnable kind 0, any other kind uses the
        // kind-6 constructor, and both wrappers call runNext afterwards.
        switch (kind) {
            case 0:
                synchronized (lock) {
                    tasks.add(new TaskRunnable(this, 0, command));
                    // Starts the chain only when idle; otherwise the running wrapper picks this
                    // task up when it calls runNext.
                    if (active == null) {
                        runNext();
                    }
                }
                break;
            default: {
                ActionBarController.checkNotNullParameter(command, "command");
                synchronized (lock) {
                    tasks.offer(new TaskRunnable(this, command));
                    if (active == null) {
                        runNext();
                    }
                }
            }

        }
    }

    /**
     * Called with lock already held from execute; Java monitors are reentrant, so the nested
     * synchronized block does not block.
     */
    public void runNext() {
        switch (kind) {
            case 0:
                synchronized (lock) {
                    // Poll returns null on an empty deque, which clears active so the next execute
                    // restarts the chain.
                    final Runnable poll = (Runnable) tasks.poll();
                    active = poll;
                    if (poll != null) {
                        delegate.execute(active);
                    }
                }
                break;
            default:
                synchronized (lock) {
                    final Runnable poll = (Runnable) tasks.poll();
                    active = poll;
                    if (poll != null) {
                        delegate.execute(active);
                    }
                }
        }
    }

    public SerialExecutor(ThreadExecutor executor) {
        kind = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = executor;
    }

    public final int kind;
}
