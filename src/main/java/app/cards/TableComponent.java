package app.cards;

/**
 * Marker type: a constructor overload taking it picks the review's kitty-discard stage.
 */
public interface TableComponent {
}
