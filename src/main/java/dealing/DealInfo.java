package dealing;

/**
 * The engine's deal details, kept as its text and handed back to the computer players.
 */
public final class DealInfo {
    private final String text;

    public DealInfo(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
