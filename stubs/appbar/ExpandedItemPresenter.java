// Stand-in for AndroidX AppCompat Toolbar.ExpandedActionViewMenuPresenter (as the code names it).
package appbar;

import menuitems.MenuItemEntry;

public final class ExpandedItemPresenter {
    public MenuItemEntry currentExpandedItem;
}
