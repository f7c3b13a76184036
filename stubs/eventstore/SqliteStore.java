// Stand-in for datatransport's SQLiteEventStore (as the code names it), on a framework SQLite
// open helper.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.eventstore.StoreConfig;

import time.TimeSource;

import transport.Encoding;

public final class SqliteStore implements CleanableStore, ClientMetricsStore {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    public final SQLiteOpenHelper helper;
    public final TimeSource clock;
    public final StoreConfig config;

    public SqliteStore(SQLiteOpenHelper helper, TimeSource clock, StoreConfig config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Runs the function on the database in one transaction and returns its result. */
    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
