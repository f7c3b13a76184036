// Stand-in for SQLiteEventStore's metrics reset (kind 0, as the code names it): the counts of
// dropped events start again.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public final class StoreAction implements StoreFunction {
    public final SqliteStore store;
    public final int kind;

    public StoreAction(SqliteStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object db) {
        ((SQLiteDatabase) db).delete("log_event_dropped", null, null);
        return null;
    }
}
