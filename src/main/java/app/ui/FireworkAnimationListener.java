/*
 * Watches the animation of one burst icon; when it ends, it hands this listener, the icon and the
 * animation to a FireworkRemover posted on the icon's view.
 */
package app.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class FireworkAnimationListener implements Animation.AnimationListener {
    public final FireworksAnimator fireworks;
    public final ImageView view;

    public FireworkAnimationListener(final FireworksAnimator fireworks, final ImageView view) {
        this.fireworks = fireworks;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation parAnimation) {
        // Posting defers the work to the view's message queue, so it runs after this callback has
        // returned.
        view.post(new FireworkRemover(this, view, parAnimation, 3));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
