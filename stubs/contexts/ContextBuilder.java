// Stand-in for datatransport's TransportContext.Builder (as the code names it).
package contexts;

import priorities.SendPriority;

import runtime.TransportContext;

public final class ContextBuilder {
    public String backendName;
    /**
     * The library's builder sets extras through setExtras; this stub has no setter, so extras can
     * only be assigned as a field.
     */
    public byte[] extras;
    public SendPriority priority = SendPriority.DEFAULT;

    public ContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        backendName = name;
        return this;
    }

    public ContextBuilder setPriority(SendPriority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public TransportContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new TransportContext(backendName, extras, priority);
    }
}
