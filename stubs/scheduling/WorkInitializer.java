// Stand-in for datatransport's WorkInitializer (as the code names it).
package scheduling;

public final class WorkInitializer {
    public final Object store;
    public final Object scheduler;

    public WorkInitializer(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
