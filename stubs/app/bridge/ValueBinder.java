// Stand-in for AndroidX AppCompat WindowDecorActionBar (as app.bridge.ViewHideTask names it): the
// state its hide and show animation listeners reset.
package app.bridge;

import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ActionModeCallback;

public class ValueBinder {
    public boolean contentAnimationsEnabled;
    public View contentView;
    public ActionBarContainer container;
    public Object currentAnimation;
    public ActionModeCallback actionModeCallback;
    public ActionMode deferredActionMode;
    public ActionBarOverlayLayout overlayLayout;
}
