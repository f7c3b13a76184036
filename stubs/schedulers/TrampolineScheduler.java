// Stand-in for RxJava's TrampolineScheduler (as the code names it): work runs on the calling thread.
package schedulers;

import reactive.Scheduler;
import reactive.Worker;

public final class TrampolineScheduler extends Scheduler {
    @Override
    public Worker createWorker() {
        return new Worker() {
            @Override
            public void schedule(Runnable run) {
                run.run();
            }

            @Override
            public void dispose() {
            }
        };
    }
}
