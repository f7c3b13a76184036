package game.state;

import com.briteren.cards.game.move.Move;

/**
 * A seat that chooses its own moves.
 */
public interface Player {
    Move decideMove(GameState gameState);

    Move getMove(int playerIndex, GameState gameState);
}
