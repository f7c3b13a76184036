/*
 * Maps each LayoutMode ordinal to a case number from 1 to 4, in declaration order.
 */
package app.cards;

/** Ordinal lookup table for switches over {@link LayoutMode}. */
public abstract class LayoutModeSwitchMap {
    public static final int[] $SwitchMap$app$cards$LayoutMode = new int[LayoutMode.values().length];
    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught so that its slot
        // keeps the default 0.
        try {
            $SwitchMap$app$cards$LayoutMode[LayoutMode.TWO_ROWS_WHEN_NEEDED_CLOSE_PACKING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$cards$LayoutMode[LayoutMode.TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Example: SINGLE_ROW_HALF_CARD_MAX_SPACING has ordinal 2 and maps to 3.
            $SwitchMap$app$cards$LayoutMode[LayoutMode.SINGLE_ROW_HALF_CARD_MAX_SPACING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$cards$LayoutMode[LayoutMode.SINGLE_ROW_FULL_MAX_SPACING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
