// Stand-in for SupportSQLiteStatement, on the framework's SQLiteStatement; u, D and x are bindString, bindNull and
// executeUpdateDelete (as the code names them).
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

public final class SupportSQLiteStatement {
    final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void u(int index, String value) {
        statement.bindString(index, value);
    }

    public void D(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeUpdateDelete. */
    public int execute() {
        return statement.executeUpdateDelete();
    }

    public int x() {
        return execute();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
