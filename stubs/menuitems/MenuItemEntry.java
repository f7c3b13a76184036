// Stand-in for AndroidX AppCompat MenuItemImpl (as the code names it), over a framework item.
package menuitems;

import android.view.MenuItem;

public final class MenuItemEntry {
    private final MenuItem item;

    public MenuItemEntry(MenuItem item) {
        this.item = item;
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
