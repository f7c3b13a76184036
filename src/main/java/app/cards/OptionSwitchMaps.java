/*
 * Builds two lookup tables from enum ordinal to case number. The table indexed by AnimateChoice
 * maps YES, NO and YES_ANIMATE to 1, 2 and 3. The table indexed by PlayIndicatorMode maps
 * ALL_PLAYERS, HUMAN_ONLY and NEVER to 1, 2 and 3. Unwritten slots stay 0.
 */
package app.cards;

import app.ui.PlayIndicatorMode;
import app.ui.AnimateChoice;

public abstract class OptionSwitchMaps {
    public static final int[] $SwitchMap$options$YesNoOption = new int[AnimateChoice.values().length];
    public static final int[] $SwitchMap$options$PlayerScope;

    static {
        // Separate try blocks stop one failed constant lookup from skipping the rest.
        try {
            $SwitchMap$options$YesNoOption[AnimateChoice.YES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$YesNoOption[AnimateChoice.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$YesNoOption[AnimateChoice.YES_ANIMATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$options$PlayerScope = new int[PlayIndicatorMode.values().length];
        try {
            $SwitchMap$options$PlayerScope[PlayIndicatorMode.ALL_PLAYERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$PlayerScope[PlayIndicatorMode.HUMAN_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$PlayerScope[PlayIndicatorMode.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
