// Stand-in for Room's RoomSQLiteQuery (as the code names it); c, u, D and d are acquire, bindString, bindNull and release.
package o1;

import android.database.sqlite.SQLiteProgram;

public final class b0_2 {
    public final String sql;
    final String[] args;

    b0_2(String sql, int argCount) {
        this.sql = sql;
        args = new String[argCount];
    }

    public static b0_2 acquire(int argCount, String sql) {
        return new b0_2(sql, argCount);
    }

    public static b0_2 c(int argCount, String sql) {
        return acquire(argCount, sql);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void u(int index, String value) {
        bindString(index, value);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void D(int index) {
        bindNull(index);
    }

    /** Each query is made afresh, so there is no pool to give it back to. */
    public void release() {
    }

    public void d() {
        release();
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }
}
