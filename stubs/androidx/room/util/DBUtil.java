// Stand-in for Room's DBUtil.query.
package androidx.room.util;

import android.database.Cursor;

import o1.b0_2;
import androidx.room.RoomDatabase;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase database, b0_2 query) {
        return database.query(query, null);
    }
}
