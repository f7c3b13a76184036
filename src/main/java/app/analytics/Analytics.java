package app.analytics;

/** The game state an achievement report reads (kind 14 of the merged holder). */
public final class Analytics {
    public final int kind;
    public final Object state;

    public Analytics(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }
}
