package game.state;

/**
 * The engine's score sheet text, kept as given.
 */
public final class ScoreSheet {
    private final String text;

    public ScoreSheet(String text) {
        this.text = text;
    }
}
