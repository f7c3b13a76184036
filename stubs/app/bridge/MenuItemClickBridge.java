// Stand-in for the menu-item click listener of AppCompat's ToolbarActionBar (as the code names
// it): a toolbar item goes to the window callback as an options-menu selection.
package app.bridge;

import android.view.MenuItem;
import android.view.Window;
import android.widget.Toolbar;

public final class MenuItemClickBridge implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;

    public MenuItemClickBridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarDelegate) owner).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }
}
