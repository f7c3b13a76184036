// Stand-in for Room's InvalidationTracker.ObserverWrapper (as the code names it).
package roomsync;

import java.util.HashSet;
import java.util.Set;

public final class ObserverEntry {
    public final TableObserver observer;

    public ObserverEntry(TableObserver observer) {
        this.observer = observer;
    }

    /** Tells the observer of the changed tables that it watches (names match ignoring case). */
    public void notifyByTableNames(String[] tables) {
        Set<String> invalidated = new HashSet<>();
        for (String watched : observer.tables) {
            for (String table : tables) {
                if (watched.equalsIgnoreCase(table)) {
                    invalidated.add(watched);
                }
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }
}
