package com.briteren.cards.game.move;

import cards.CardSet2;
import game.state.GameStep;

@SuppressWarnings("unused")
public final class PartnerSelectMove extends Move {
    public final CardSet2 cards;

    @Override
    public final String toString() {
        // Format is psm:<player>:<cards>. Null cards throws NullPointerException here.
        return "psm:" + playerIndex + ":" + cards.toString();
    }

    public PartnerSelectMove(int playerIndex, GameStep game, CardSet2 c) {
        super(playerIndex, game);
        cards = c;
    }
}
