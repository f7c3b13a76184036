// Stand-in for Room's InvalidationTracker (as the code names it): its observers, each with its
// wrapper.
package roomsync;

import collection.IterableMap;

public final class TableObserverRegistry {
    public final IterableMap observerMap = new IterableMap();

    public void addObserver(TableObserver observer) {
        synchronized (observerMap) {
            observerMap.putIfAbsent(observer, new ObserverEntry(observer));
        }
    }
}
