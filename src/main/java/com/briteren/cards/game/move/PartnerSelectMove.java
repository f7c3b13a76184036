/*
 * Records the cards a seat chose for partner selection, printed as "psm:<player>:<cards>".
 * toString needs cards to be non-null.
 */
package com.briteren.cards.game.move;

import cards.Cards;
import game.state.GameStep;

@SuppressWarnings("unused")
public final class PartnerSelectMove extends Move {
    public final Cards cards;

    @Override
    public final String toString() {
        return "psm:" + playerIndex + ":" + cards.toString();
    }

    public PartnerSelectMove(int playerIndex, GameStep game, Cards c) {
        super(playerIndex, game);
        cards = c;
    }
}
