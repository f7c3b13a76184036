package app.cards;

import app.ui.PlayHighlightMode;

/** Ordinal lookup table for switches over {@link PlayHighlightMode}. */
public abstract class PlayTimingSwitchMap {
    /**
     * Slots hold 1-based case numbers indexed by ordinal. A constant without an entry keeps 0.
     */
    public static final int[] $SwitchMap$app$settings$PlayTiming = new int[PlayHighlightMode.values().length];
    static {
        // Each entry is guarded on its own, so one missing constant leaves only its own slot at 0.
        try {
            $SwitchMap$app$settings$PlayTiming[PlayHighlightMode.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$settings$PlayTiming[PlayHighlightMode.AS_CARDS_ARE_PLAYED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$settings$PlayTiming[PlayHighlightMode.ONLY_WHEN_TRICK_IS_FULLY_PLAYED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
