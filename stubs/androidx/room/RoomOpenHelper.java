// Stand-in for Room's RoomOpenHelper and its Delegate.
package androidx.room;

import androidx.room.DatabaseConfiguration;

import android.database.sqlite.SQLiteDatabase;

public final class RoomOpenHelper {
    public final Delegate delegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
    }

    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    /** The schema of one database: its version and its tables. */
    public abstract static class Delegate {
        public final int version;

        protected Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SQLiteDatabase db);
    }
}
