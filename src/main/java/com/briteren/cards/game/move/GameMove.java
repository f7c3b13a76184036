/*
 * A move that holds only the seat and the game step, printed as "gm:<player>".
 */
package com.briteren.cards.game.move;

import game.state.GameStep;

@SuppressWarnings("unused")
final public class GameMove extends Move {

    @Override
    public final String toString() {
        return "gm:" + playerIndex;
    }

    public GameMove(int playerIndex, GameStep game) {
        super(playerIndex, game);
    }
}
