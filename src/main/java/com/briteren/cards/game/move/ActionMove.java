/*
 * Describes one in-play action by a seat, such as playing a card, claiming tricks or answering a
 * claim, and prints it as a compact code. Each constructor fixes which fields apply: the card
 * constructor sets playCard with zero tricks, and the others leave card null.
 */
package com.briteren.cards.game.move;

import cards.Card;
import game.state.GameStep;

@SuppressWarnings("unused")
public final class ActionMove extends Move {
    public final Card card;
    public final MoveType type;
    public final int numTricks;

    @Override
    public final String toString() {
        // For example, player 2 claiming 3 tricks prints "pm:2:c:3". A playCard move needs the
        // card constructor, because card is read here.
        return "pm:" + playerIndex + ":" + switch (type) {
            case playCard -> ("pc:" + card.toString());
            case claim -> ("c:" + numTricks);
            case claimReject -> ("cr");
            case claimAccept -> ("ca");
            case revealTrump -> ("rt");
            case finishHandEarly -> ("fe");
            default -> throw new UnsupportedOperationException();
        };
    }

    public ActionMove(int playerIndex, GameStep game, Card card) {
        super(playerIndex, game);
        this.card = card;
        this.type = MoveType.playCard;
        numTricks = 0;
    }

    public ActionMove(int playerIndex, GameStep game, MoveType type, int num) {
        super(playerIndex, game);
        card = null;
        this.type = type;
        this.numTricks = num;
    }

    public ActionMove(int playerIndex, GameStep game, MoveType type) {
        super(playerIndex, game);
        card = null;
        this.type = type;
        this.numTricks = 0;
    }
}
