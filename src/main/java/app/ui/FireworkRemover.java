/*
 * Removes one firework view whose flight has ended: it clears the view's animation, hides it,
 * detaches it from the fireworks container and drops it from the animator's active views. Kind 3
 * is the only kind this runnable handles.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

/** Kind 3: a firework icon has finished its flight and leaves the screen. */
public final class FireworkRemover implements Runnable {
    public final FireworkAnimationListener listener;
    public final View view;
    public final Animation animation;
    public final int kind;

    public FireworkRemover(FireworkAnimationListener listener, View view, Animation animation, int kind) {
        this.listener = listener;
        this.view = view;
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                FireworksAnimator fireworks = listener.fireworks;
                view.clearAnimation();
                view.setVisibility(View.GONE);
                fireworks.container.removeView(view);
                fireworks.activeViews.remove(view);
                break;
            }
            default:
                // Any kind other than 3 is rejected here instead of being ignored.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
