/*
 * Turns a user's card selection into a game action for the controller.
 */
package app.cards;

import cards.Card;
import cards.Cards;

import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.Move;

import game.state.GameStep;

/** Move selected listener. */
public final class MoveSelectedListener implements SelectionListener {

    public final GameController owner;
    public final boolean exchangeStage;
    public final int playerIndex;

    public MoveSelectedListener(GameController table, boolean exchangeStage, int playerIndex) {
        this.owner = table;
        this.exchangeStage = exchangeStage;
        this.playerIndex = playerIndex;
    }

    @Override
    public void onSelected(Cards cards) {
        // In the exchange stage the whole selection is passed on; otherwise only its first card
        // becomes a move.
        if (exchangeStage) {
            owner.exchangeCards(cards);
        } else {
            GameStep step = owner.gameState.step;
            Card c = cards.firstCard();
            // The move is stamped with the current step from the game state.
            Move m = new ActionMove(playerIndex, step, c);
            owner.submitMove(m);
        }
    }
}
