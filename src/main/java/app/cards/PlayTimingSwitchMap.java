/*
 * Maps each HighlightTrickWinnerType ordinal to a case number from 1 to 3, in declaration order,
 * for switches on that enum.
 */
package app.cards;

import app.ui.HighlightTrickWinnerType;

/** Ordinal lookup table for switches over {@link HighlightTrickWinnerType}. */
public abstract class PlayTimingSwitchMap {
    public static final int[] $SwitchMap$app$settings$PlayTiming = new int[HighlightTrickWinnerType.values().length];
    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught so that its slot
        // keeps the default 0.
        try {
            $SwitchMap$app$settings$PlayTiming[HighlightTrickWinnerType.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$settings$PlayTiming[HighlightTrickWinnerType.AS_CARDS_ARE_PLAYED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$settings$PlayTiming[HighlightTrickWinnerType.ONLY_WHEN_TRICK_IS_FULLY_PLAYED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
