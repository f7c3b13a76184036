package com.briteren.cards.game.move;

import cards.CardSet2;
import game.state.GameStep;

@SuppressWarnings("unused")
final public class KittyMove extends Move {
    public final CardSet2 cards;

    @Override
    public final String toString() {
        // Format is km:<player>:<cards>. Null cards throws NullPointerException here.
        return "km:" + playerIndex + ":" + cards.toString();
    }

    public KittyMove(int playerIndex, GameStep game, CardSet2 c) {
        super(playerIndex, game);
        cards = c;
    }
}
