/*
 * Runs one table action on the game controller, chosen by an integer code. Most codes advance the
 * game, some submit or show the advisor's suggested move, and others cancel the between-hands
 * prompt or finish.
 */
package app.cards;

import cards.Card;

import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.Move;

/**
 * Table action.
 */
public final class TableAction implements Runnable {

    public final int action;
    public final GameController owner;

    public TableAction(GameController table, int action) {
        this.action = action;
        this.owner = table;
    }

    @Override
    public void run() {
        Move move;
        switch (this.action) {
            // Codes 0 and 4 through 9, as well as any unknown code, all just advance.
            case 0:
                this.owner.advance();
                return;
            case 1:
                // Shows a hint for the suggested move and records that a hint was shown.
                move = this.owner.advisor.suggestedMove;
                this.owner.showHint(this.owner.hintFor(move));
                this.owner.hintShown = true;
                return;
            case 2:
                this.owner.submitMove(this.owner.advisor.suggestedMove);
                return;
            case 3:
                move = this.owner.advisor.suggestedMove;
                // A generic suggestion is replaced by a concrete action with the first card in the
                // current player's visible hand.
                if (move.isGeneric()) {
                    int playerIndex = owner.gameState.currentPlayer;
                    Card c = owner.gameState.visibleCards.hands.getHand(playerIndex).firstCard();
                    Move m = new ActionMove(playerIndex, owner.gameState.step, c);
                    owner.submitMove(m);
                } else {
                    owner.submitMove(move);
                }
                return;
            case 4:
                this.owner.advance();
                return;
            case 5:
                this.owner.advance();
                return;
            case 6:
                this.owner.advance();
                return;
            case 7:
                this.owner.advance();
                return;
            case 8:
                this.owner.advance();
                return;
            case 9:
                this.owner.advance();
                return;
            case 10:
                // betweenHandsPrompt must be non-null when action 10 runs.
                this.owner.betweenHandsPrompt.cancel();
                return;
            case 11:
                // Code 11 finishes with true; code 12 shows the hint first and finishes with
                // false.
                this.owner.finish(true);
                return;
            case 12:
                move = this.owner.advisor.suggestedMove;
                this.owner.showHint(this.owner.hintFor(move));
                this.owner.hintShown = true;
                this.owner.finish(false);
                return;
            default:
                this.owner.advance();
        }
    }
}
