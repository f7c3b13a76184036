// Stand-in for datatransport's TransportContext (also context.EventContext in the code).
package runtime;

import contexts.ContextBuilder;

import priorities.SendPriority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final SendPriority priority;

    /**
     * Nulls are accepted; the library's builder requires backendName and priority.
     */
    public TransportContext(String backendName, byte[] extras, SendPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
