package placement;

/** Whether a hand always keeps one row of cards or takes two rows when one row is too tight. */
public enum RowStrategy {
    ONE_ROW_ALWAYS, TWO_ROWS_WHEN_NEEDED
}
