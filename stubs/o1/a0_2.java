// Stand-in for Room's RoomOpenHelper and its Delegate (as the code names them).
package o1;

import android.database.sqlite.SQLiteDatabase;

public final class a0_2 {
    public final Delegate delegate;

    public a0_2(b_2 configuration, Delegate delegate, String identityHash, String legacyHash) {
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
