// Stand-in for datatransport's ClientHealthMetricsStore (as the code names it).
package eventstore;

public interface ClientMetricsStore {
}
