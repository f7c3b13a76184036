package app.review;

/**
 * A phase of the hand review.
 */
public interface ReviewPhase {
}
