package app.cards;

/** Strategies for arranging cards in one or two rows. */
public enum LayoutMode {
    /**
     * Any new constant also needs an entry in LayoutModeSwitchMap.
     */
    TWO_ROWS_WHEN_NEEDED_CLOSE_PACKING,
    TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING,
    SINGLE_ROW_HALF_CARD_MAX_SPACING,
    SINGLE_ROW_FULL_MAX_SPACING
}
