/*
 * Records a seat's kitty cards, printed as "km:<player>:<cards>". Cards must be non-null, because
 * toString calls cards.toString() directly.
 */
package com.briteren.cards.game.move;

import cards.Cards;
import game.state.GameStep;

@SuppressWarnings("unused")
final public class KittyMove extends Move {
    public final Cards cards;

    @Override
    public final String toString() {
        return "km:" + playerIndex + ":" + cards.toString();
    }

    public KittyMove(int playerIndex, GameStep game, Cards c) {
        super(playerIndex, game);
        cards = c;
    }
}
