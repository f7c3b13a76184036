// Stand-in for Room's DBUtil.query (as the code names it).
package d5;

import android.database.Cursor;

import o1.b0_2;
import o1.x_2;

public final class QueryUtil {
    private QueryUtil() {
    }

    public static Cursor query(x_2 database, b0_2 query) {
        return database.query(query, null);
    }
}
