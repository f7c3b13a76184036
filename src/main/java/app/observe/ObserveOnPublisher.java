/*
 * Operator that makes an observer receive a source's signals through a worker of the given
 * scheduler. On subscription it either passes the observer straight to the source or wraps it in
 * an ObserveOnSubscriber. That wrapper owns a worker created for this one subscription and does
 * the queueing and the thread hop.
 */
package app.observe;

import androidx.fragment.app.a0_2;

import reactive.Observer;
import reactive.Scheduler;
import reactive.Worker;

import schedulers.ObservingScheduler;
import schedulers.TrampolineScheduler;

/**
 * Passes the source's signals to the observer on a worker of the given scheduler.
 */
public final class ObserveOnPublisher extends a0_2 {

    public final a0_2 source;
    public final Scheduler operator;
    public final boolean delayError;
    public final int bufferSize;

    public ObserveOnPublisher(a0_2 source, ObservingScheduler e, int bufferSize) {
        this.source = source;
        this.operator = e;
        // This constructor always sets false, so an error is delivered ahead of any items still
        // queued.
        this.delayError = false;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void w(Observer observer) {
        // For a TrampolineScheduler the observer subscribes to the source directly, with no queue
        // and no worker.
        if (operator instanceof TrampolineScheduler) {
            source.v(observer);
        } else {
            // Each subscription creates its own worker, which the subscriber disposes of when it
            // terminates or is disposed.
            Worker scheduler = operator.createWorker();
            source.v(new ObserveOnSubscriber(observer, scheduler, delayError, bufferSize));
        }
    }
}
