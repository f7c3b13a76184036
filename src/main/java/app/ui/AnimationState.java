/*
 * Lifecycle states of the win animation, from creation to finish or cancel.
 */
package app.ui;

public enum AnimationState {
    INIT, ANIMATING, CANCELLED, FINISHED,
}
