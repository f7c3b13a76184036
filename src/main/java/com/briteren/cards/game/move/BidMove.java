package com.briteren.cards.game.move;

import cards.SerializableCardSetMarker;
import game.state.GameStep;

@SuppressWarnings("unused")
final public class BidMove extends Move {
    public final SerializableCardSetMarker bid;

    @Override
    public final String toString() {
        // Format is bm:<player>:<bid>. A null bid prints as "null" through string concatenation.
        return "bm:" + playerIndex + ":" + bid;
    }

    public BidMove(int playerIndex, GameStep game, SerializableCardSetMarker b) {
        super(playerIndex, game);
        bid = b;
    }
}
