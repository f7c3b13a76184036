// Stand-in for datatransport's WorkScheduler (as the code names it).
package scheduling;

import runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext context, int attemptNumber, boolean force);
}
