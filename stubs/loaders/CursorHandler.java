// Stand-in for SQLiteEventStore's dropped-events reader (kind 5, as the code names it): rows of
// (log_source, reason, count) into the map, log source to {reason, count} pairs.
package loaders;

import android.database.Cursor;

import eventstore.SqliteStore;
import eventstore.StoreFunction;

import metrics.ClientMetrics;

import support.ResultHolder;

import java.util.ArrayList;
import java.util.Map;

public final class CursorHandler implements StoreFunction {
    public final SqliteStore store;
    public final Map map;
    public final ResultHolder builder;
    public final int kind;

    public CursorHandler(SqliteStore store, Map map, ResultHolder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            ArrayList counts = (ArrayList) map.get(source);
            if (counts == null) {
                counts = new ArrayList();
                map.put(source, counts);
            }
            counts.add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        return new ClientMetrics(map);
    }
}
