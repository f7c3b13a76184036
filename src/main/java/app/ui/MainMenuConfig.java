package app.ui;

import com.briteren.android.cards.PlayActivity;
import com.briteren.android.cards.preferences.MainPreferencesActivity;
import com.briteren.android.fivehundred.R;

/**
 * The main menu's make-up: side images, whether the rules text shows, whether the title says who
 * made it, the level and game-type binders, the game screen and the settings screen.
 */
public final class MainMenuConfig {
    public final int leftImageId, rightImageId;
    public final boolean showsInfo, titleWithMaker;
    public final Object levelBinder, gameTypeBinder, playActivity, settingsActivity;

    public MainMenuConfig(Object levelBinder, Object gameTypeBinder) {
        leftImageId = R.drawable.main_left_image;
        rightImageId = R.drawable.main_right_image;
        showsInfo = true;
        titleWithMaker = true;
        this.levelBinder = levelBinder;
        this.gameTypeBinder = gameTypeBinder;
        playActivity = PlayActivity.class;
        settingsActivity = MainPreferencesActivity.class;
    }
}
