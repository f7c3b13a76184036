// Stand-in for datatransport's SynchronizationGuard.CriticalSection (as the code names it).
package sync;

public interface GuardedWork {
    Object runTask();
}
