/*
 * Inserts one finished game's row. insert refuses the main thread, then runs the kind-8 insertion
 * adapter inside a transaction that is marked successful only after the insert returns, so
 * endTransaction rolls back a failed one. deleteStatement holds the kind-2 statement that empties
 * the table.
 */
package app.alnolia;

import cards.Team;

import androidx.room.RoomDatabase;

/**
 * The GameStatistics DAO: one row per finished game, holding the winning team's toString() text.
 */
public class GameStatisticsDao {
    public RoomDatabase database;
    public InsertionAdapter insertionAdapter;
    public SharedStatement deleteStatement;

    public GameStatisticsDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 8);
        this.deleteStatement = new SharedStatement(this, database, 2);
    }

    public final void insert(Team winningTeam) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(winningTeam);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
