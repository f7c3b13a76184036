// Stand-in for datatransport's EventStoreConfig (as the code names it).
package app.eventstore;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(7L * 24 * 60 * 60 * 1000);

    public final long maxAgeMs;

    public StoreConfig(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }
}
