/*
 * A three-way setting: yes, no, or yes with animation.
 */
package app.ui;

public enum AnimateChoice {
    YES, NO, YES_ANIMATE
}
