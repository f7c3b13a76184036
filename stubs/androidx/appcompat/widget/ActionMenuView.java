// Stand-in for AndroidX AppCompat ActionMenuView: the menu callbacks and overflow presenter of a
// toolbar's menu (the framework Toolbar draws the menu itself).
package androidx.appcompat.widget;

import app.bridge.MenuPresenterCallback;

import appbar.OverflowPresenter;
import menucallbacks.MenuCallback;

public final class ActionMenuView {
    public MenuPresenterCallback mActionMenuPresenterCallback;
    public MenuCallback mMenuBuilderCallback;
    public final OverflowPresenter mPresenter;

    public ActionMenuView(OverflowPresenter presenter) {
        mPresenter = presenter;
    }
}
