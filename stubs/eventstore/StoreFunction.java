// Stand-in for datatransport's SQLiteEventStore.Function (also store.StoreFunction in the code).
package eventstore;

public interface StoreFunction {
    Object apply(Object value);
}
