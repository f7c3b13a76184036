package game.engine;

import com.briteren.cards.game.move.Move;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import events.EventChannel;

import game.events.MoveRequestEvent;
import game.state.GameState;
import game.state.GameStep;
import game.state.StateParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The turn loop around the engine's game handle: every step asks each of the four seats for a
 * move, the answers go to the engine four at a time (ActionHandler kind 18), and then the next step
 * is asked for. Nothing is asked once the game is over.
 */
public final class GameController {
    public static int instanceCounter;

    public final StateParser state;
    public final ArrayList<Move> pendingMoves = new ArrayList<>();
    public int moveCount;
    public final EventChannel events = new EventChannel();

    public GameController(FiveHundredCppAiWrapper aiWrapper) {
        instanceCounter++;
        state = new StateParser() {};
        state.aiWrapper = aiWrapper;
        state.cache = new HashMap();
    }

    public void advance() {
        if (state.loadState(0).step == GameStep.endGame) return;
        for (int seat = 0; seat < 4; seat++) {
            GameState seatState = state.loadState(seat);
            events.publish(new MoveRequestEvent(seat, new TurnContext(seatState)));
        }
    }
}
