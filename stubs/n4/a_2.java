// Stand-in for Room's CursorUtil (as the code names it).
package n4;

import android.database.Cursor;

public final class a_2 {
    private a_2() {
    }

    /** getColumnIndexOrThrow. */
    public static int q(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
