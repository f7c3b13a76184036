package com.briteren.cards.game.move;

import game.state.GameStep;

/**
 * playerIndex and gameState are fixed at construction.
 */
public abstract class Move {

    /// <summary>
    ///  Player index
    /// </summary>
    public final int playerIndex;

    /// <summary>
    /// Game state
    /// </summary>
    public final GameStep gameState;

    public Move(int playerIndex, GameStep gameState) {
        this.playerIndex = playerIndex;
        this.gameState = gameState;
    }
    
    /**
     * Always false for any subclass other than ActionMove.
     */
    public final boolean isClaim() {
        return this instanceof ActionMove &&
                ((ActionMove) this).type == MoveType.claim;
    }

    /**
     * Always false for any subclass other than ActionMove.
     */
    public final boolean isPlayCard() {
        return this instanceof ActionMove &&
                ((ActionMove) this).type == MoveType.playCard;
    }

    /** A discard: the declarer's kitty discard or a dealt-hand discard. */
    public final boolean isDiscard() {
        return this instanceof KittyMove || this instanceof DealMove;
    }

    /** A seat's plain answer at a step where it decides nothing. */
    public final boolean isGeneric() {
        return this instanceof GameMove;
    }
}
