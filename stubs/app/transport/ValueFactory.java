// Stand-in for a Dagger/javax Provider of datatransport (as the code names it).
package app.transport;

public interface ValueFactory {
    Object get();
}
