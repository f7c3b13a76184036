// Stand-in for Room's CursorUtil.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // There is no second try with the name in backticks, unlike Room's helper.
        return cursor.getColumnIndexOrThrow(name);
    }
}
