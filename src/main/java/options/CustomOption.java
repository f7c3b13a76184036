package options;

import game.state.GameSettings;

/**
 * One saved custom rule set: its id (0 is the default custom type), its name, its rules, and
 * whether it is offered among the game types.
 */
public final class CustomOption {
    public final int id;
    public final String displayName;
    public final GameSettings game;
    public final boolean isDefault;

    public CustomOption(int id, String displayName, GameSettings game, boolean isDefault) {
        this.id = id;
        this.displayName = displayName;
        this.game = game;
        this.isDefault = isDefault;
    }
}
