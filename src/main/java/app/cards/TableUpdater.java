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
        // Store the chosen sequence under its key before starting, so the new game reads it.
        table.statistics.record(table.getPreferences().getDealSequenceKey(), aLong);
        table.startWithDealSequence();
    }
}
