/*
 * Subscriber that stores upstream signals in a queue and replays them to a downstream observer
 * from tasks scheduled on a worker. The inherited AtomicInteger counts pending work. Each signal
 * increments it, only the caller that finds it at zero schedules run, and the drain loop subtracts
 * what it has handled. When the upstream offers fusion, its own queue is used in place of a new
 * SpscLinkedArrayQueue. When the downstream asks for fusion, run only signals and the downstream
 * pulls values through poll. The volatile flags done and cancelled are read across threads by the
 * drain loop.
 */
package app.observe;

import app.telemetry.ActionBarController;
import app.telemetry.CardListCodec;

import disposables.Disposable;
import fusion.QueueDisposable;
import fusion.SimpleQueue;
import helpers.DisposableHelper;
import queues.SpscLinkedArrayQueue;
import reactive.Observer;
import reactive.Worker;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queues the upstream signals and replays them to the downstream on a worker.
 */
public final class ObserveOnSubscriber extends AtomicInteger implements Observer, Runnable, QueueDisposable {

    public final Observer downstream;
    public final Worker worker;
    public final boolean delayError;
    public final int bufferSize;

    public Disposable upstream;
    /**
     * Either the fused upstream or a queue created in onSubscribe. It is null until onSubscribe
     * has run.
     */
    public SimpleQueue queue;

    public volatile boolean done;
    /**
     * Written before done is set, so a drain that sees done also sees the error.
     */
    public Throwable error;

    public volatile boolean cancelled;

    /**
     * 0 for no upstream fusion, 1 when the queue already holds every item, 2 when the upstream
     * fills it as items arrive.
     */
    public int sourceMode;
    public boolean outputFused;

    public ObserveOnSubscriber(Observer downstream, Worker w, boolean delayError, int bufferSize) {
        this.downstream = downstream;
        this.worker = w;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        // Only the call that raises the counter from zero schedules a drain. Later calls just add
        // to the count that the running drain will pick up.
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            this.upstream = disposable;

            if (disposable instanceof QueueDisposable) {
                QueueDisposable f = (QueueDisposable) disposable;

                // Asks for any fusion mode. The returned value decides where items will come from.
                int m = f.requestFusion(7);
                if (m == 1) {
                    sourceMode = m;
                    queue = f;
                    // With mode 1 the queue already holds everything, so the stream counts as done
                    // at once, and a drain is scheduled right after subscribing.
                    done = true;

                    downstream.onSubscribe(this);

                    if (getAndIncrement() == 0) {
                        worker.schedule(this);
                    }
                    return;
                } else if (m == 2) {
                    sourceMode = m;
                    queue = f;

                    // With mode 2 nothing is scheduled yet; each later onNext signals that the
                    // upstream queue has new items.
                    downstream.onSubscribe(this);

                    return;
                }
            }

            // No fusion: upstream items are copied into a queue of its own sized by bufferSize.
            queue = new SpscLinkedArrayQueue(bufferSize);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        // In mode 2 the item is already in the upstream queue, so only a drain is triggered.
        if (sourceMode != 2) {
            queue.offer(t);
        }
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            // A signal after termination is not passed downstream; the throwable is handed to
            // ActionBarController.onError instead.
            ActionBarController.onError(t);
            return;
        }
        error = t;
        done = true;

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void dispose() {
        if (!cancelled) {
            cancelled = true;

            upstream.dispose();
            worker.dispose();

            // The queue is cleared here only when no drain is running. Otherwise the running drain
            // sees cancelled in checkTerminated and clears it.
            if (!outputFused) {
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(Object v) {
        // Values enter only through the upstream signals, never from the downstream.
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final Object poll() {
        return queue.poll();
    }

    @Override
    public final int requestFusion(int mode) {
        // Only mode 2 (async) is granted, and only when asked for. run then only signals the
        // downstream, which polls this queue itself.
        if ((mode & 2) != 0) {
            outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final void run() {
        if (outputFused) {
            runBackward();
        } else {
            runSync();
        }
    }

    /**
     * Drain loop for the fused output: signals the downstream without passing values.
     */
    private void runBackward() {
        // Drain loop used when the downstream is fused. Each pass signals the downstream with null
        // so it polls this queue itself, then delivers the terminal event once done is set.
        int missed = 1;

        for (; ; ) {
            if (cancelled) {
                return;
            }

            boolean d = done;
            Throwable error = this.error;
            // Without delayError, an error cuts in before the downstream is told about any
            // remaining values.
            if (!delayError && d) {
                if (error != null) {
                    cancelled = true;
                    downstream.onError(this.error);
                    worker.dispose();
                    return;
                }
            }

            downstream.onNext(null);

            if (d) {
                cancelled = true;
                error = this.error;
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
                worker.dispose();
                return;
            }

            // Subtracts the work already handled. Example: if two signals arrived during the pass
            // the counter is 3, subtracting 1 leaves 2 and the loop runs again, then subtracting 2
            // leaves 0 and it exits.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private void runSync() {
        int missed = 1;

        final Observer d = downstream;
        final SimpleQueue q = queue;

        for (; ; ) {
            // Checks termination before polling, so a cancel or an early error stops the drain
            // without taking another item.
            if (checkTerminated(done, q.isEmpty(), d)) {
                return;
            }

            for (; ; ) {
                // done is read before poll. If it was already set and poll then returns nothing,
                // no item can still be on its way, so completing is sound.
                boolean finished = done;
                Object value;

                boolean empty;

                try {
                    value = q.poll();
                    empty = value == null;
                } catch (Throwable ex) {
                    CardListCodec.throwIfFatal(ex);
                    cancelled = true;
                    upstream.dispose();
                    q.clear();
                    d.onError(ex);
                    worker.dispose();
                    return;
                }

                if (checkTerminated(finished, empty, d)) {
                    return;
                }

                if (empty) {
                    break;
                }
                d.onNext(value);
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Returns true once nothing more may be emitted, and delivers the terminal signal when there
     * is one. Cancelling always clears the queue. With delayError it waits for an empty queue
     * before sending the error or completion. Otherwise a stored error is sent at once, dropping
     * queued items, and completion waits for the queue to empty.
     */
    public final boolean checkTerminated(boolean d, boolean empty, Observer observer) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            if (delayError) {
                if (empty) {
                    cancelled = true;
                    if (e != null) {
                        observer.onError(e);
                    } else {
                        observer.onComplete();
                    }
                    worker.dispose();
                    return true;
                }
            } else {
                if (e != null) {
                    cancelled = true;
                    queue.clear();
                    observer.onError(e);
                    worker.dispose();
                    return true;
                }
                if (empty) {
                    cancelled = true;
                    observer.onComplete();
                    worker.dispose();
                    return true;
                }
            }
        }

        return false;
    }
}
