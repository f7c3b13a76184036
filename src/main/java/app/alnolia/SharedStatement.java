package app.alnolia;

import o1.x_2;

import s1.i_2;

/**
 * The DAOs' shared statements (one class, several statements).
 * kind picks the SQL: 0 removes a SystemIdInfo row, 1 empties DealStatistics, 2 empties GameStatistics.
 */
public class SharedStatement {
    public final x_2 database;
    public final int kind;

    public SharedStatement(Object dao, x_2 database, int kind) {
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

    public i_2 acquire() {
        return database.compileStatement(createQuery());
    }

    public void release(i_2 statement) {
        statement.close();
    }
}
