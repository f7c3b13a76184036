// Stand-in for SupportSQLiteOpenHelper (as the code names it): the framework's SQLiteOpenHelper.
package s1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import o1.a0_2;

public final class f_2 extends SQLiteOpenHelper {
    /** SupportSQLiteOpenHelper.Factory; {@code a} is create. */
    public interface Factory {
        f_2 a(d_2 configuration);
    }

    final a0_2 callback;

    public f_2(d_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.delegate.version);
        callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }
}
