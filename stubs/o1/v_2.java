// Stand-in for Room's RoomDatabase.Builder (as the code names it).
package o1;

import android.content.Context;

import s1.f_2;

public final class v_2 {
    final Context context;
    final Class klass;
    final String name;
    /** allowMainThreadQueries. */
    public boolean j;

    public v_2(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    /** build: makes the generated {@code <class>_Impl} and opens it on the framework's SQLite. */
    public x_2 b() {
        x_2 database;
        try {
            database = (x_2) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
        }
        database.init(new b_2(context, name, f_2::new), j);
        return database;
    }
}
