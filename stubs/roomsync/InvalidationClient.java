// Stand-in for Room's MultiInstanceInvalidationClient (as the code names it).
package roomsync;

public final class InvalidationClient {
    public final TableObserverRegistry tracker;

    public InvalidationClient(TableObserverRegistry tracker) {
        this.tracker = tracker;
    }
}
