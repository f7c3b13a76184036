// Stand-in for datatransport's SynchronizationException (as the code names it).
package sync;

public class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
