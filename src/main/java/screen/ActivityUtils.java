package screen;

import android.app.Activity;

import app.ui.BaseGameActivity;

/** Table helpers: each direction's card rotation, and the table's sounds. */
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
}
