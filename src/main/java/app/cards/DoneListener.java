package app.cards;

/** Callback invoked when done. */
public interface DoneListener {
    /**
     * Takes no arguments; the call itself is the only signal.
     */
    void onDone();
}
