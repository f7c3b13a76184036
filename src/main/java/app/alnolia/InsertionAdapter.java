/*
 * Each insert compiles a fresh statement through the inherited acquire, binds the entity's fields
 * by position in the column order of createQuery's SQL, runs it, and closes it in finally. The
 * statement is therefore closed even when a cast, a bind or the insert throws. The entity passed
 * must match kind, or the cast fails with ClassCastException.
 */
package app.alnolia;

import androidx.work.impl.model.SystemIdInfo;

import cards.Team;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAOs' insertion adapters (one class, several entities). kind picks the table: 2 SystemIdInfo,
 * 7 DealStatistics (a DealRecord), 8 GameStatistics (the winning Team). Enums are stored as their
 * toString() text, the form the queries compare.
 */
public final class InsertionAdapter extends SharedStatement {
    public InsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(dao, database, kind);
    }

    @Override
    String createQuery() {
        switch (kind) {
            case 2:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
            case 7:
                return "INSERT INTO DealStatistics (declarer, trumpSuit, contractType, made, slamMade, "
                        + "totalPointsNorthSouthTeam, totalPointsEastWestTeam) VALUES (?,?,?,?,?,?,?)";
            // Every kind other than 2 and 7 falls here, matching insert's default branch, which
            // binds a Team.
            default:
                return "INSERT INTO GameStatistics (winningTeam) VALUES (?)";
        }
    }

    /** Binds the entity's values and adds its row. */
    public void insert(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            switch (kind) {
                case 2: {
                    SystemIdInfo info = (SystemIdInfo) entity;
                    // Parameter indexes start at 1, as SQLite binding requires, and follow the
                    // order of the listed columns.
                    statement.bindString(1, info.workSpecId);
                    statement.bindLong(2, info.systemId);
                    break;
                }
                case 7: {
                    DealRecord deal = (DealRecord) entity;
                    statement.bindString(1, deal.declarer.toString());
                    statement.bindString(2, deal.trumpSuit.toString());
                    statement.bindString(3, deal.contractType.toString());
                    // SQLite has no boolean column type, so the flags go in as 1 or 0.
                    statement.bindLong(4, deal.made ? 1 : 0);
                    statement.bindLong(5, deal.slamMade ? 1 : 0);
                    statement.bindLong(6, deal.totalPointsNorthSouthTeam);
                    statement.bindLong(7, deal.totalPointsEastWestTeam);
                    break;
                }
                default:
                    // toString, not name, so the stored text is whatever Team's toString returns.
                    statement.bindString(1, ((Team) entity).toString());
            }
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
