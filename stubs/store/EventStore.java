// Stand-in for datatransport's SQLiteEventStore statics (as app.ui.ActionDispatcher names them).
package store;

import android.database.Cursor;

import eventstore.StoreFunction;

import transport.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = Encoding.of("proto");

    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
