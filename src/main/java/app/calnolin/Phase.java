/*
 * Review steps of one hand: deal, kitty discard, trick play, hand over.
 */
package app.calnolin;

import app.review.ReviewPhase;

public enum Phase implements ReviewPhase {
    DEAL,
    KITTY_DISCARD,
    PLAY,
    HAND_OVER;

    public boolean isDeal() {
        return this == DEAL;
    }

    public boolean isHandOver() {
        return this == HAND_OVER;
    }
}
