// Stand-in for SupportSQLiteStatement (as the code names it; also sql.Statement), on the framework's SQLiteStatement.
package s1;

import android.database.sqlite.SQLiteStatement;

public final class i_2 {
    final SQLiteStatement statement;

    public i_2(SQLiteStatement statement) {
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
