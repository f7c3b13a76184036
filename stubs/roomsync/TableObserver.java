// Stand-in for Room's InvalidationTracker.Observer (as the code names it): watches tables.
package roomsync;

public abstract class TableObserver {
    public final String[] tables;

    public TableObserver(String[] tables) {
        this.tables = tables;
    }

    public abstract void onInvalidated(java.util.Set<String> tables);
}
