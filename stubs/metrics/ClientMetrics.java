// Stand-in for datatransport's ClientMetrics (as the code names it): dropped-event counts by log
// source and reason.
package metrics;

import java.util.Map;

public final class ClientMetrics {
    public static int version = 1;

    public final Map droppedEvents;

    public ClientMetrics(Map droppedEvents) {
        this.droppedEvents = droppedEvents;
    }
}
