// Stand-in for Firebase's Deferred.DeferredHandler (as the code names it).
package inject;

public interface DeferredHandler {
    void handle(Deferred deferred);
}
