/*
 * Records cards for a seat at a deal step, printed as "dm:<player>:<cards>". Cards must be
 * non-null, because toString calls cards.toString() directly.
 */
package com.briteren.cards.game.move;

import cards.Cards;
import game.state.GameStep;

@SuppressWarnings("unused")
final public class DealMove extends Move {
    public final Cards cards;

    @Override
    public final String toString() {
        return "dm:" + playerIndex + ":" + cards.toString();
    }

    public DealMove(int playerIndex, GameStep game, Cards c) {
        super(playerIndex, game);
        cards = c;
    }
}
