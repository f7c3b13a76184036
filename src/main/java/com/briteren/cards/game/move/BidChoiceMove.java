package com.briteren.cards.game.move;

import cards.SerializableHandMarker;
import game.state.GameStep;

/**
 * bidChoice is not set by the constructor and stays null until assigned.
 */
@SuppressWarnings("unused")
public final class BidChoiceMove extends Move {
    public SerializableHandMarker bidChoice;

    @Override
    public final String toString() {
        // Format is bcm:<player>:null; bidChoice never appears in the text.
        return "bcm:" + playerIndex + ":null";
    }

    public BidChoiceMove(int playerIndex, GameStep game) {
        super(playerIndex, game);
    }
}
