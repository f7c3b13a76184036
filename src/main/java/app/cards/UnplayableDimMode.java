package app.cards;

/** Whether and how unplayable cards are dimmed. */
public enum UnplayableDimMode {
    /**
     * Both non-disabled modes dim; they differ only in animation.
     */
    DISABLED,
    DIM_UNPLAYABLE_CARDS,
    ANIMATE_DIM_UNPLAYABLE_CARDS
}
