// Stand-in for Room's RoomDatabase (as the code names it; also o1.SupportDatabase, persistence.Database), on the framework's SQLite.
package o1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s1.f_2;
import s1.i_2;

public abstract class x_2 {
    f_2 openHelper;
    boolean allowMainThreadQueries;

    /** createOpenHelper. */
    public abstract f_2 e(b_2 configuration);

    /** createInvalidationTracker. */
    public abstract l_2 d();

    /** getAutoMigrations. */
    public abstract List f(LinkedHashMap autoMigrationSpecs);

    /** getRequiredAutoMigrationSpecs. */
    public abstract Set h();

    /** getRequiredTypeConverters. */
    public abstract Map i();

    void init(b_2 configuration, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        openHelper = e(configuration);
    }

    SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void b() {
        assertNotMainThread();
    }

    public Cursor query(b0_2 query, CancellationSignal signal) {
        return db().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }

    public Cursor l(b0_2 query, CancellationSignal signal) {
        return query(query, signal);
    }

    public i_2 compileStatement(String sql) {
        assertNotMainThread();
        return new i_2(db().compileStatement(sql));
    }

    public void beginTransaction() {
        assertNotMainThread();
        db().beginTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public void endTransaction() {
        db().endTransaction();
    }

    public void j() {
        endTransaction();
    }
}
