package app.alnolia;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAOs' shared statements (one class, several statements).
 * kind picks the SQL: 0 removes a SystemIdInfo row, 1 empties DealStatistics, 2 empties GameStatistics.
 */
public class SharedStatement {
    public final RoomDatabase database;
    public final int kind;

    public SharedStatement(Object dao, RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 1:
                return "DELETE FROM DealStatistics";
            default:
                return "DELETE FROM GameStatistics";
        }
    }

    public SupportSQLiteStatement acquire() {
        return database.compileStatement(createQuery());
    }

    public void release(SupportSQLiteStatement statement) {
        statement.close();
    }
}
