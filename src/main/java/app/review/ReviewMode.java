package app.review;

/**
 * A phase of the hand review (also named ReviewPhase).
 */
public interface ReviewMode {
}
