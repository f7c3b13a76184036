// Stand-in for AndroidX AppCompat Toolbar, on the framework's Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.bridge.MenuPresenterCallback;

import appbar.ExpandedItemPresenter;
import appbar.OverflowPresenter;
import menucallbacks.MenuCallback;

/**
 * Built on the framework Toolbar, whereas AppCompat's Toolbar extends ViewGroup and lays out its
 * own children.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The fields app.bridge.ToolbarDelegate reads and sets (AppCompat's menu plumbing).
    public MenuPresenterCallback mActionMenuPresenterCallback;
    public MenuCallback mMenuBuilderCallback;
    public final ActionMenuView mMenuView = new ActionMenuView(new OverflowPresenter(this));
    public ExpandedItemPresenter mExpandedMenuPresenter;
}
