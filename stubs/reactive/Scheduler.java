// Stand-in for RxJava's Scheduler (as the code names it).
package reactive;

public abstract class Scheduler {
    public abstract Worker createWorker();
}
