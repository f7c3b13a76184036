package screen;

import android.app.Activity;

import app.ui.BaseGameActivity;

import cards.Card;

import java.util.ArrayList;
import java.util.Collections;

/** Table helpers: each direction's card rotation, the table's sounds, a hidden hand's cards. */
public final class ActivityUtils {
    /** Rotation of the cards at each direction N, E, S, W, as CardView draws them. */
    public static final int[] DIRECTION_ROTATIONS = {180, -90, 0, 90};

    private ActivityUtils() {
    }

    /** Plays sound {@code index} of {@link app.ui.SoundPlayer#soundIds} on the activity's player. */
    public static void apply(Activity activity, int index) {
        if (activity instanceof BaseGameActivity && ((BaseGameActivity) activity).soundPlayer != null)
            ((BaseGameActivity) activity).soundPlayer.play(index);
    }

    /** The cards of a hand that is not shown: {@code count} card backs. */
    public static ArrayList<Card> faceDownCards(int count) {
        return new ArrayList<>(Collections.nCopies(count, Card.cardBack));
    }
}
