package app.cards;

import options.PlayerScope;
import options.YesNoOption;

/**
 * The same ordinal-to-case-number tables for option enums. For example, YES maps to 1, NO to 2 and
 * YES_ANIMATE to 3. An unmapped slot is 0 and falls to a switch's default.
 */
public abstract class OptionSwitchMaps {
    public static final int[] $SwitchMap$options$YesNoOption = new int[YesNoOption.values().length];
    public static final int[] $SwitchMap$options$PlayerScope;

    static {
        try {
            $SwitchMap$options$YesNoOption[YesNoOption.YES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$YesNoOption[YesNoOption.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$YesNoOption[YesNoOption.YES_ANIMATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$options$PlayerScope = new int[PlayerScope.values().length];
        try {
            $SwitchMap$options$PlayerScope[PlayerScope.ALL_PLAYERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$PlayerScope[PlayerScope.HUMAN_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$options$PlayerScope[PlayerScope.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
