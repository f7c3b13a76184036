package game.session;

import game.engine.GameController;
import game.state.PlayerSlot;

import java.util.List;

/** The four seats of a game: who chooses each seat's moves, and the table callback of each shown seat. */
public final class GameSession {
    public final PlayerSlot[] slots;
    public final List players;
    public final GameController controller;

    public GameSession(PlayerSlot[] slots, List players, GameController controller) {
        this.slots = slots;
        this.players = players;
        this.controller = controller;
    }
}
