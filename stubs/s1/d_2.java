// Stand-in for SupportSQLiteOpenHelper.Configuration (as the code names it).
package s1;

import android.content.Context;

import o1.a0_2;

public final class d_2 {
    final Context context;
    final String name;
    final a0_2 callback;

    /** The database lives at getDatabasePath(name); useNoBackupDirectory false is that default place. */
    public d_2(Context context, String name, a0_2 callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
