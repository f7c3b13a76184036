/*
 * Enumerates six card highlight states; the marked numbers match each constant's ordinal.
 */
package app.cards;

public enum CardHighlightState {
    /*0*/ HOVER,
    /*1*/ DIM,
    /*2*/ NORMAL,
    /*3*/ EXTRA_DIM,
    /*4*/ DIM_ANIMATE,
    /*5*/ NORMAL_ANIMATE
}
