// Stand-in for Crashlytics' report queue (as the code names it).
package reports;

import transport.TransportHandle;

public final class ReportSendQueue {
    public final TransportHandle transport;

    public ReportSendQueue(TransportHandle transport) {
        this.transport = transport;
    }
}
