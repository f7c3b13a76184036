// Stand-in for the holder of the current scheduler (as the code names it).
package app.schedulers;

import app.scheduling.Scheduler;

public final class Schedulers {
    public static final Scheduler current = new Scheduler();
}
