/*
 * Listener run when an action bar animation ends, choosing its cleanup by kind. Kind 0 finishes a
 * hide: it resets any content translation, hides the container, ends a deferred action mode and
 * requests insets again. Any other kind only clears the running animation and relayouts the
 * container.
 */
package app.bridge;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import actionmode.ActionModeCallback;
import viewsupport.ViewInsetsSupport;
import viewsupport.ViewSupport;

import java.util.WeakHashMap;

/** Finishes a show or hide animation of a {@link ValueBinder}'s action bar. */
public final class ViewHideTask extends ViewPropertyAnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(View view) {
        int i = kind;
        final ValueBinder owner = this.owner;
        switch (i) {
            // Translations are reset only when content animations are on and a content view
            // exists, so the next show starts from zero.
            case 0: {
                final ValueBinder actionBar = owner;
                View contentView;
                if (actionBar.contentAnimationsEnabled && (contentView = actionBar.contentView) != null) {
                    contentView.setTranslationY(0.0f);
                    actionBar.container.setTranslationY(0.0f);
                }
                actionBar.container.setVisibility(View.GONE);
                // Clearing currentAnimation marks the bar idle for the next show or hide.
                actionBar.container.setTransitioning(false);
                actionBar.currentAnimation = null;
                ActionModeCallback callback = actionBar.actionModeCallback;
                // A deferred action mode is destroyed here, after the animation, and both
                // references are cleared so it is not destroyed twice.
                if (callback != null) {
                    callback.onDestroyActionMode(actionBar.deferredActionMode);
                    actionBar.deferredActionMode = null;
                    actionBar.actionModeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                // Insets are reapplied because the hidden container no longer takes space in the
                // overlay layout.
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    ViewInsetsSupport.requestApplyInsets(actionBarOverlayLayout);
                }
            }
            break;
            // Any other kind only clears the animation reference and asks the container to lay out
            // again.
            default: {
                final ValueBinder actionBar = owner;
                actionBar.currentAnimation = null;
                actionBar.container.requestLayout();
            }
            break;
        }
    }

    public ViewHideTask(final ValueBinder owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final ValueBinder owner;
}
