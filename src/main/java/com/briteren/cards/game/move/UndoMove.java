/*
 * Requests an undo by a seat, printed as "um:<player>:<code>" with lt, sh, sp or skh as the code.
 * The constructor leaves undoType null, so it must be set before toString, where a switch on null
 * throws NullPointerException.
 */
package com.briteren.cards.game.move;

import game.state.GameStep;

@SuppressWarnings("unused")
public final class UndoMove extends Move {
    public UndoType undoType;

    @Override
    public final String toString() {
        return "um:" + playerIndex + ":" + switch (undoType) {
            case lastMove -> "lt";

            case startHand -> "sh";

            case startPlay -> "sp";

            case skipHand -> "skh";

            default -> throw new UnsupportedOperationException();
        };
    }

    public UndoMove(int playerIndex, GameStep game) {
        super(playerIndex, game);
    }
}
