package app.common;

import app.ui.PlayIndicatorMode;
import app.ui.EnumLookup;
import app.ui.ViewHandsType;
import cards.Direction;
import game.state.BonusLevel;
import game.state.ScoreMode;

/**
 * Reads a stored enum name by id: 11 the hands view, 13 the seat played from, 17 the set limit,
 * 24 the game-over choice, 29 the play-card indicator.
 */
public final class ValueConverter implements EnumLookup {
    public final int id;

    public ValueConverter(int id) {
        this.id = id;
    }

    @Override
    public Enum fromName(String value) {
        switch (id) {
            case 11:
                return ViewHandsType.valueOf(value);
            case 13:
                return Direction.valueOf(value);
            case 17:
                return BonusLevel.valueOf(value);
            case 24:
                return ScoreMode.valueOf(value);
            default:
                return PlayIndicatorMode.valueOf(value);
        }
    }
}
