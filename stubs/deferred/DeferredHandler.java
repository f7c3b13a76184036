// Stand-in for Firebase's Deferred.DeferredHandler (as the code names it).
package deferred;

public interface DeferredHandler {
    void onTaskDone(Provider provider);
}
