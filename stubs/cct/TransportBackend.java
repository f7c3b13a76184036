// Stand-in for datatransport's CctTransportBackend (as the code names it): its request encoder
// and read timeout.
package cct;

import app.encoding.Encoder;

public final class TransportBackend {
    public final Encoder encoder;
    public final int readTimeout;

    public TransportBackend(Encoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
