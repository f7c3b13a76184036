// Stand-in for AndroidX AppCompatActivity (the code also names it bridge.BridgeActivity,
// compat.CompatActivity and base.BaseActivity), on the fragment host activity. Its support action
// bar is the code's app.bridge.ToolbarDelegate on the given toolbar.
package app.bridge;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class ActivityBase extends FragmentActivity implements AppWindowCallback {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        // The window is not checked for its own action bar; AppCompat throws IllegalStateException
        // when one is already there.
        supportActionBar = new ToolbarDelegate(toolbar, getTitle(), this);
        invalidateOptionsMenu();
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public ActionBar getActionBarController() {
        return getSupportActionBar();
    }

    public ActionBar t() {
        return getSupportActionBar();
    }

    public boolean onSupportNavigateUp() {
        // This always returns false; AppCompat goes to the parent activity declared in the
        // manifest and returns true when one is found.
        return false;
    }

    @Override
    public void invalidateOptionsMenu() {
        if (supportActionBar == null || !supportActionBar.showOverflowMenu()) {
            super.invalidateOptionsMenu();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (supportActionBar != null) {
            supportActionBar.cancelPendingShow();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        return item.getItemId() == android.R.id.home && supportActionBar != null
                && (supportActionBar.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0
                && onSupportNavigateUp();
    }
}
