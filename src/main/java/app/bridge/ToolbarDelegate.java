/*
 * Drives an action bar's title, menu and overflow through a Toolbar held in a ToolbarWrapper. The
 * constructor wires the window callback and menu-item listener into the wrapper and applies the
 * initial title. ensureMenu installs presenter and menu-builder callbacks once before any menu
 * use, and key shortcuts go through it. Title changes go through the wrapper's titleSet flag and
 * display-option bit 8: once a title is pinned, later setTitle calls are ignored. Overflow display
 * is deferred to the next animation frame through showOverflowTask.
 */
package app.bridge;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.telemetry.ActionBarController;

import appbar.ExpandedItemPresenter;
import appbar.OverflowPresenter;
import appbar.ToolbarWrapper;
import menucallbacks.MenuCallback;
import menuitems.MenuItemEntry;
import viewsupport.ViewSupport;

import com.briteren.android.fivehundred.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Action bar implementation that shows its title and menu in a {@link Toolbar}.
 */
public final class ToolbarDelegate extends ActionBarController {
    /**
     * Holds the Toolbar together with title, titleSet and displayOptions state; every title and
     * menu operation goes through it.
     */
    public final ToolbarWrapper toolbarWrapper;
    public boolean menuCallbacksActive;
    public final DelegateCallback menuPresenter;
    public final Window.Callback windowCallback;
    /**
     * Set once ensureMenu has installed callbacks on the toolbar, so they are not installed again.
     */
    public boolean menuCreated;

    public final ArrayList menuListeners = new ArrayList<>();

    public boolean titleSet;

    /**
     * Reused task posted on the toolbar by showOverflowMenu; a single instance lets
     * removeCallbacks cancel any earlier posting.
     */
    public final androidx.activity.k_2 showOverflowTask = new androidx.activity.k_2(1, this);

    /**
     * Window callback is stored both here and in the wrapper; the initial title is applied only if
     * the wrapper has not pinned one.
     */
    public ToolbarDelegate(Toolbar toolbar, CharSequence title, AppWindowCallback callback) {
        MenuItemClickBridge menuItemListener = new MenuItemClickBridge(0, this);
        toolbar.getClass();
        toolbarWrapper = new ToolbarWrapper(toolbar, false);
        callback.getClass();
        windowCallback = callback;
        toolbarWrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(menuItemListener);
        ToolbarWrapper wrapper = this.toolbarWrapper;
        if (!wrapper.titleSet) {
            wrapper.title = title;
            // Display-option bit 8 gates whether the title is pushed to the Toolbar; without it
            // only the stored title changes.
            if ((wrapper.displayOptions & 8) != 0) {
                Toolbar toolbar1 = wrapper.toolbar;
                toolbar1.setTitle(title);
                if (wrapper.titleSet) {
                    ViewSupport.setAccessibilityPaneTitle(toolbar1.getRootView(), title);
                }
            }
        }
        this.menuPresenter = new DelegateCallback(2, this);
    }

    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.displayOptions;
    }

    /** Returns the toolbar menu, installing the menu callbacks on first use. */
    public final Menu ensureMenu() {
        // Callbacks go on both the Toolbar and any existing ActionMenuView, since a menu view
        // created earlier would not read them from the Toolbar.
        boolean created = this.menuCreated;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        if (!created) {
            MenuPresenterCallback presenterCallback = new MenuPresenterCallback(this);
            MenuCallback menuCallback = new MenuCallback(1, this);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.mActionMenuPresenterCallback = presenterCallback;
            toolbar.mMenuBuilderCallback = menuCallback;
            ActionMenuView view = toolbar.mMenuView;
            if (view != null) {
                view.mActionMenuPresenterCallback = presenterCallback;
                view.mMenuBuilderCallback = menuCallback;
            }
            this.menuCreated = true;
        }
        return wrapper.toolbar.getMenu();
    }

    /**
     * Dispatches menu shortcuts to the toolbar menu.
     */
    @Override
    public boolean performKeyShortcut(int keyCode, KeyEvent keyEvent) {
        Menu menu = ensureMenu();
        if (menu != null) {
            // With no event the default device id -1 is used to load a key map.
            int deviceId = -1;
            if (keyEvent != null) {
                deviceId = keyEvent.getDeviceId();
            }
            // Qwerty mode is on unless the keyboard type is 1 (NUMERIC), so letter shortcuts match
            // on full keyboards.
            menu.setQwertyMode(KeyCharacterMap.load(deviceId).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, keyEvent, 0);
        }
        return false;
    }

    /**
     * Opens the overflow menu on ACTION_UP key events.
     */
    @Override
    public boolean handleKeyUp(KeyEvent keyEvent) {
        // Only key-up toggles the overflow, yet the event is reported handled for down events too.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            toggleOverflowMenu();
        }
        return true;
    }

    @Override
    public boolean isOverflowMenuShowing() {
        // Reports showing only when a menu view and its presenter both exist and the presenter
        // says so; otherwise false.
        ActionMenuView view = toolbarWrapper.toolbar.mMenuView;
        if (view != null) {
            OverflowPresenter presenter = view.mPresenter;
            if (presenter != null && presenter.isOverflowMenuShowing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean toggleOverflowMenu() {
        // Toggling delegates straight to the Toolbar's overflow display.
        return toolbarWrapper.toolbar.showOverflowMenu();
    }

    @Override
    public boolean showOverflowMenu() {
        // Any earlier posting is removed and the task is reposted on the next animation frame, so
        // rapid calls result in a single run.
        ToolbarWrapper wrapper = this.toolbarWrapper;
        Toolbar toolbar = wrapper.toolbar;
        androidx.activity.k_2 task = showOverflowTask;
        toolbar.removeCallbacks(task);
        WeakHashMap viewMap = ViewSupport.viewMap;
        wrapper.toolbar.postOnAnimation(task);
        return true;
    }

    @Override
    public void cancelPendingShow() {
        toolbarWrapper.toolbar.removeCallbacks(showOverflowTask);
    }

    @Override
    public void setShowHideAnimationEnabled(boolean enabled) {
        // no-op
    }

    @Override
    public void setElevationEnabled(boolean enabled) {
        // no-op
    }

    @Override
    public void setHomeAsUpEnabled(boolean enabled) {
        // Only bit 4 is replaced; with options 12, disabling gives 8 and enabling again gives 12.
        int i = enabled ? 4 : 0;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        wrapper.setDisplayOptions((i & 4) | (wrapper.displayOptions & (~4)));
    }

    @Override
    public boolean collapseActionViewIfExpanded() {
        // Returns true whenever an expanded item exists, after collapsing it.
        ExpandedItemPresenter presenter = this.toolbarWrapper.toolbar.mExpandedMenuPresenter;
        if (presenter != null) {
            MenuItemEntry expandedItem = presenter.currentExpandedItem;
            if (expandedItem != null) {
                if (presenter == null) {
                    expandedItem = null;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyOptionsMenu() {
    }

    @Override
    public void onMenuVisibilityChanged(boolean menuVisible) {
        // Same-state calls return early, so listeners only see changes.
        if (menuVisible == menuCallbacksActive) {
            return;
        }
        menuCallbacksActive = menuVisible;
        ArrayList menuListenerList = menuListeners;
        if (menuListenerList.size() > 0) {
            androidx.activity.h_2.z(menuListenerList.get(0));
            throw null;
        }
    }

    @Override
    public Context getThemedContext() {
        return toolbarWrapper.toolbar.getContext();
    }

    @Override
    public void clearTitle(String newTitle) {
        // The argument is ignored; the title becomes empty and is pinned, so later setTitle calls
        // have no effect.
        ToolbarWrapper wrapper = toolbarWrapper;
        wrapper.titleSet = true;
        wrapper.title = "";
        if ((wrapper.displayOptions & 8) != 0) {
            Toolbar toolbar = wrapper.toolbar;
            toolbar.setTitle("");
            if (wrapper.titleSet) {
                ViewSupport.setAccessibilityPaneTitle(toolbar.getRootView(), "");
            }
        }
    }

    @Override
    public void setTitle(CharSequence newTitle) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // A pinned title blocks this call entirely, including the Toolbar update.
        if (!wrapper.titleSet) {
            wrapper.title = newTitle;
            if ((wrapper.displayOptions & 8) != 0) {
                Toolbar toolbar = wrapper.toolbar;
                toolbar.setTitle(newTitle);
                if (wrapper.titleSet) {
                    ViewSupport.setAccessibilityPaneTitle(toolbar.getRootView(), newTitle);
                }
            }
        }
    }

    @Override
    public void setAppNameTitle() {
        // Pins the short app name as the title; later setTitle calls are ignored afterwards.
        ToolbarWrapper wrapper = this.toolbarWrapper;
        CharSequence charSequence = wrapper.toolbar.getContext().getText(R.string.app_name_short);
        wrapper.titleSet = true;
        wrapper.title = charSequence;
        if ((wrapper.displayOptions & 8) != 0) {
            Toolbar toolbar = wrapper.toolbar;
            toolbar.setTitle(charSequence);
            if (wrapper.titleSet) {
                ViewSupport.setAccessibilityPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }
}
