// Stand-in for the transport runtime's TransportContext (as the code names it): a backend and the
// priority to send with.
package transport;

import priorities.SendPriority;

public final class TransportTarget {
    public final String backendName;
    public final SendPriority priority;

    public TransportTarget(String backendName, SendPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportTarget withPriority(SendPriority priority) {
        return new TransportTarget(backendName, priority);
    }
}
