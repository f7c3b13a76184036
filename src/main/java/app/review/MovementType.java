package app.review;

/**
 * How the review steps through a hand: one card or one trick at a time.
 */
public enum MovementType {
    /**
     * The constant names are stored in preferences through toString, so renaming one changes the
     * stored values.
     */
    BY_CARD,
    BY_TRICK;
}
