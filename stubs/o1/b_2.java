// Stand-in for Room's DatabaseConfiguration (as the code names it).
package o1;

import android.content.Context;

import s1.f_2;

public final class b_2 {
    public final Context a;
    /** The database name. */
    public final String b;
    /** The open helper factory. */
    public final f_2.Factory c;

    public b_2(Context context, String name, f_2.Factory factory) {
        a = context;
        b = name;
        c = factory;
    }
}
