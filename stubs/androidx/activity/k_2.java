// Stand-in for R8-merged AndroidX Runnables (as the code names them). Kind 0: the sync runnable of
// AndroidX PreferenceGroupAdapter. Kind 1: the menu invalidator of AppCompat's ToolbarActionBar,
// which fills the toolbar's menu through the window callback's options-panel calls.
package androidx.activity;

import android.view.Menu;
import android.view.Window;

import app.bridge.ToolbarDelegate;

import preferencebase.PreferenceListAdapter;

public final class k_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public k_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public k_2(PreferenceListAdapter adapter) {
        this(0, adapter);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((PreferenceListAdapter) owner).syncMyPreferences();
                break;
            case 1: {
                ToolbarDelegate bar = (ToolbarDelegate) owner;
                Menu menu = bar.ensureMenu();
                menu.clear();
                if (!bar.windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                        || !bar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    menu.clear();
                }
                break;
            }
        }
    }
}
