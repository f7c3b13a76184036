// Stand-in for SQLiteEventStore's clean-up function (as the code names it): deletes the events
// stored before the given time and gives their count.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public final class DeleteOldEvents implements StoreFunction {
    public final SqliteStore store;
    public final long before;

    public DeleteOldEvents(SqliteStore store, long before) {
        this.store = store;
        this.before = before;
    }

    @Override
    public Object apply(Object db) {
        return ((SQLiteDatabase) db).delete("events", "timestamp_ms < ?",
                new String[] {Long.toString(before)});
    }
}
