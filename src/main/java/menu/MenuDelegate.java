package menu;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import analytics.Analytics;
import com.briteren.android.cards.HelpActivity;
import com.briteren.android.fivehundred.R;

/**
 * The menu items the main and play screens share: settings opens the given settings screen, help
 * the help page.
 */
public final class MenuDelegate {
    public final Activity activity;
    public final Class preferencesActivity;

    public MenuDelegate(Activity activity, Class preferencesActivity) {
        this.activity = activity;
        this.preferencesActivity = preferencesActivity;
    }

    /** True when the item was one of these and has been handled. */
    public boolean handleSelection(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            Analytics.getInstance().logEvent("menu_settings");
            activity.startActivity(new Intent(activity, preferencesActivity));
            return true;
        }
        if (item.getItemId() == R.id.action_help) {
            Analytics.getInstance().logEvent("menu_help");
            activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("HTML_RESOURCE_ID", R.raw.help));
            return true;
        }
        return false;
    }
}
