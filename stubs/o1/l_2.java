// Stand-in for Room's InvalidationTracker (as the code names it).
package o1;

import java.util.Map;

public final class l_2 {
    /** Tells observers when the tables change; nothing observes these tables, so it only takes their names. */
    public l_2(x_2 database, Map shadowTables, Map viewTables, String... tableNames) {
    }
}
