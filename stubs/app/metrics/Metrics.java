// Stand-in for datatransport's ClientMetrics as the proto encoder takes it (as the code names it).
package app.metrics;

public final class Metrics {
}
