// Stand-in for AndroidX AppCompat ActionBar (the code's app.telemetry.ActionBarController extends
// it); the members app.bridge.ToolbarDelegate overrides carry the code's names.
package androidx.appcompat.app;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBar {

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        setHomeAsUpEnabled(showHomeAsUp);
    }

    /** As on a toolbar: its navigation button is enabled whenever it shows. */
    public void setHomeButtonEnabled(boolean enabled) {
    }

    /** setTitle(R.string.app_name_short), its constant argument folded in. */
    public void u0() {
        setAppNameTitle();
    }

    public int getDisplayOptions() {
        return 0;
    }

    /** onKeyShortcut */
    public boolean performKeyShortcut(int keyCode, KeyEvent event) {
        return false;
    }

    /** onMenuKeyEvent */
    public boolean handleKeyUp(KeyEvent event) {
        return false;
    }

    public boolean isOverflowMenuShowing() {
        return false;
    }

    /** openOptionsMenu */
    public boolean toggleOverflowMenu() {
        return false;
    }

    /** invalidateOptionsMenu */
    public boolean showOverflowMenu() {
        return false;
    }

    /** onDestroy */
    public void cancelPendingShow() {
    }

    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    public void setElevationEnabled(boolean enabled) {
    }

    public void setHomeAsUpEnabled(boolean enabled) {
    }

    public boolean collapseActionViewIfExpanded() {
        return false;
    }

    public void onDestroyOptionsMenu() {
    }

    public void onMenuVisibilityChanged(boolean menuVisible) {
    }

    public Context getThemedContext() {
        return null;
    }

    public void clearTitle(String title) {
    }

    /** setWindowTitle */
    public void setTitle(CharSequence title) {
    }

    public void setAppNameTitle() {
    }
}
