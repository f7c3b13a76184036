package delegates;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;

/**
 * The statistics database's schema, version 1: one row per finished deal and one per finished game.
 * Text columns hold the toString() forms the queries compare ('N', 'NT', 'NORMAL', 'NORTH_SOUTH');
 * made and slamMade are 0 or 1.
 */
public final class Delegate extends RoomOpenHelper.Delegate {
    /** Called as (database, 1, 1): schema version 1; this is the only schema, so kind picks nothing. */
    public Delegate(RoomDatabase database, int version, int kind) {
        super(version);
    }

    @Override
    public void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS DealStatistics (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "declarer TEXT, trumpSuit TEXT, contractType TEXT, made INTEGER NOT NULL, slamMade INTEGER NOT NULL, "
                + "totalPointsNorthSouthTeam INTEGER NOT NULL, totalPointsEastWestTeam INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS GameStatistics (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, winningTeam TEXT)");
    }
}
