// Stand-in for Room's RoomDatabase, on the framework's SQLite.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.Context;


public abstract class RoomDatabase {
    SupportSQLiteOpenHelper openHelper;
    boolean allowMainThreadQueries;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract Map getRequiredTypeConverters();

    void init(DatabaseConfiguration configuration, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        openHelper = createOpenHelper(configuration);
    }

    SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        // There is no main-thread check here, unlike compileStatement and beginTransaction; Room's
        // query asserts it as well.
        return db().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return new SupportSQLiteStatement(db().compileStatement(sql));
    }

    public void beginTransaction() {
        assertNotMainThread();
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        // Only the framework transaction is ended; Room also refreshes its invalidation tracker
        // once no transaction remains open.
        db().endTransaction();
    }

    public static final class Builder {
        final Context context;
        final Class klass;
        final String name;
        public boolean mAllowMainThreadQueries;

        public Builder(Context context, Class klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Makes the generated {@code <class>_Impl} and opens it on the framework's SQLite. */
        public RoomDatabase build() {
            RoomDatabase database;
            try {
                database = (RoomDatabase) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
            }
            database.init(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper::new), mAllowMainThreadQueries);
            return database;
        }
    }
}
