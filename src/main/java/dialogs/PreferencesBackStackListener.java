/*
 * Gives the settings screen its main title back whenever the fragment back stack changes and the
 * main settings fragment is again the one in the content container.
 */
package dialogs;

import androidx.fragment.app.FragmentManager;

import com.briteren.android.cards.preferences.MainPreferencesActivity;
import com.briteren.android.cards.preferences.MainPreferencesFragment;
import com.briteren.android.fivehundred.R;

/**
 * Gives the settings activity its main title back when the main screen shows again.
 */
public final class PreferencesBackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final MainPreferencesActivity activity;

    public PreferencesBackStackListener(MainPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // This runs after each push and pop, and any other fragment in the container leaves the
        // current title as it is.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainPreferencesFragment) {
            activity.setTitle(R.string.preference_screen_title);
        }
    }
}
