// Stand-in for Room's InvalidationTracker.ObserverWrapper (as the code names it).
package roomsync;

public final class ObserverEntry {
    public final TableObserver observer;

    public ObserverEntry(TableObserver observer) {
        this.observer = observer;
    }
}
