package game.engine;

import game.state.GameState;

/** What a seat sees when it is asked for a move. */
public final class TurnContext {
    public final GameState state;

    public TurnContext(GameState state) {
        this.state = state;
    }
}
