// Stand-in for the transport runtime's TransportImpl (as the code names it).
package transport;

public final class TransportHandle {
    public final TransportTarget transportContext;

    public TransportHandle(TransportTarget transportContext) {
        this.transportContext = transportContext;
    }
}
