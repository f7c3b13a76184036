/*
 * Records a seat's yes or no answer, printed as "ynm:<player>:y" or "ynm:<player>:n".
 */
package com.briteren.cards.game.move;

import game.state.GameStep;

@SuppressWarnings("unused")
public final class YesNoMove extends Move {
    public final boolean yes;

    @Override
    public final String toString() {
        return "ynm:" + playerIndex + ":" + (yes ? "y" : "n");
    }

    public YesNoMove(int playerIndex, GameStep game, boolean yes) {
        super(playerIndex, game);
        this.yes = yes;
    }
}
