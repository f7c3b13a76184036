// Stand-in for a datatransport callback interface that app.bridge2.ActionHandler declares (as the
// code names it).
package transport;

public interface TransportCallback {
}
