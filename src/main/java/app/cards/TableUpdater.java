package app.cards;

import java.util.function.Consumer;

/**
 * Table updater.
 */
public final class TableUpdater implements Consumer<Long> {

    public final GameController table;

    public TableUpdater(GameController owner) {
        table = owner;
    }

    @Override
    public void accept(Long aLong) {
        // Record the value under the current stats key before refreshing, so the refresh shows it.
        table.statistics.record(table.getPreferences().getStatsKey(), aLong);
        table.refreshStatistics();
    }
}
