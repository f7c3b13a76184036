// Stand-in for Room.databaseBuilder (as the code names it).
package app.telemetry;

import android.content.Context;

import o1.v_2;

public final class l1_2 {
    private l1_2() {
    }

    public static v_2 f(Context context, Class klass, String name) {
        return new v_2(context, klass, name);
    }
}
