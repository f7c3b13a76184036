// Stand-in for Firebase components' Deferred.DeferredHandler (as the code names it).
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
