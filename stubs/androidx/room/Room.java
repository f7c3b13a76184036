// Stand-in for Room.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    public static RoomDatabase.Builder databaseBuilder(Context context, Class klass, String name) {
        // The name is not checked here; Room rejects a null or blank name with
        // IllegalArgumentException.
        return new RoomDatabase.Builder(context, klass, name);
    }
}
