// Stand-in for AndroidX AppCompat ActionMenuPresenter (as the code names it), on the framework
// Toolbar's overflow menu.
package appbar;

import android.widget.Toolbar;

public final class OverflowPresenter {
    private final Toolbar toolbar;

    public OverflowPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isOverflowMenuShowing() {
        return toolbar.isOverflowMenuShowing();
    }
}
