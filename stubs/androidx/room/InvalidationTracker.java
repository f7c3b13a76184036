// Stand-in for Room's InvalidationTracker.
package androidx.room;

import androidx.room.RoomDatabase;

import java.util.Map;

public final class InvalidationTracker {
    /** Tells observers when the tables change; nothing observes these tables, so it only takes their names. */
    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
    }
}
