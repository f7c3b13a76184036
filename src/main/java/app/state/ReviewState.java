package app.state;

import android.os.Bundle;

import app.review.MovementType;
import app.review.ReviewPhase;

/**
 * What the hand review shows in one phase, and how it steps forward and back from there (also
 * named states.ReviewState).
 */
public abstract class ReviewState {
    public abstract void render();

    public boolean canGoBack() {
        return true;
    }

    public boolean canGoForward() {
        return true;
    }

    public void goBack(MovementType movementType) {
        throw new IllegalStateException("cannot go back from " + this);
    }

    public void goForward(MovementType movementType) {
        throw new IllegalStateException("cannot go forward from " + this);
    }

    /** Called when the review enters this state; previous is the phase it comes from (null at first). */
    public void resetTrickCursor(ReviewPhase previous) {
    }

    public void saveState(Bundle bundle) {
    }

    public void restoreState(Bundle bundle) {
    }
}
