// Stand-in for AndroidX AppCompat ToolbarWidgetWrapper (as the code names it): display options
// bit 4 shows the up button, bit 8 the title; the up button goes to the window callback as
// the home item.
package appbar;

import android.content.res.TypedArray;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public Window.Callback windowCallback;
    public boolean titleSet;
    public CharSequence title;
    public int displayOptions;

    /**
     * The style argument is ignored here, unlike AppCompat's wrapper, which given true reads the
     * title, icons and other action bar attributes from the theme.
     */
    public ToolbarWrapper(Toolbar toolbar, boolean style) {
        this.toolbar = toolbar;
        title = toolbar.getTitle();
        displayOptions = toolbar.getNavigationIcon() != null ? 12 : 8;
        MenuItem home = new PopupMenu(toolbar.getContext(), toolbar).getMenu()
                .add(0, android.R.id.home, 0, title);
        toolbar.setNavigationOnClickListener(v -> {
            if (windowCallback != null) {
                windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, home);
            }
        });
    }

    public void setDisplayOptions(int options) {
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & 4) != 0) {
            if ((options & 4) != 0) {
                TypedArray a = toolbar.getContext().obtainStyledAttributes(
                        new int[] {android.R.attr.homeAsUpIndicator});
                toolbar.setNavigationIcon(a.getDrawable(0));
                a.recycle();
            } else {
                toolbar.setNavigationIcon(null);
            }
        }
        if ((changed & 8) != 0) {
            toolbar.setTitle((options & 8) != 0 ? title : null);
        }
    }
}
