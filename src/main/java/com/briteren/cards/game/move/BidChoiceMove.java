package com.briteren.cards.game.move;

import cards.BidChoice;
import game.state.GameStep;

/**
 * bidChoice is not set by the constructor and stays null until assigned.
 */
@SuppressWarnings("unused")
public final class BidChoiceMove extends Move {
    public BidChoice bidChoice;

    @Override
    public final String toString() {
        // Format is bcm:<player>:<bidChoice>. A null bidChoice prints as "null" through string
        // concatenation.
        return "bcm:" + playerIndex + ":" + bidChoice;
    }

    public BidChoiceMove(int playerIndex, GameStep game) {
        super(playerIndex, game);
    }
}
