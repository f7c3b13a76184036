/*
 * Shows suit-icon fireworks inside a container view for FireworksFragment. The fragment sets
 * activeCount and activeViews before posting the first PostedTask. Each start() call then draws
 * one burst and posts the next PostedTask, while usedSlots records the grid cells already used.
 * activeViews collects every added icon so the fragment can remove them on pause, and each icon's
 * end goes to a FireworkAnimationListener.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;


import com.briteren.android.fivehundred.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public final class FireworksAnimator {
    /**
     * Icon drawable ids; start() adds one view per entry, so four icons per burst.
     */
    public static final List SUIT_ICONS = Arrays.asList(
            R.drawable.ic_club,
            R.drawable.ic_diamond,
            R.drawable.ic_spade,
            R.drawable.ic_heart);

    public final ViewGroup container;
    public final Random random;
    public final long remainingTime;
    public final long burstInterval;
    public int activeCount;
    public ArrayList burstViews;
    /**
     * Not created by the constructor; it must be assigned before start() runs, as
     * FireworksFragment.onResume does.
     */
    public ArrayList activeViews;
    public HashSet usedSlots;
    public AnimationSet animationSet;

    public FireworksAnimator(final ViewGroup container, final long duration) {
        this.container = container;
        activeCount = 0;
        this.random = new Random();
        // Interval between bursts and the time left after the last one
        this.burstInterval = duration / 2L / 23L;
        // Example: duration 2300 gives burstInterval 2300 / 2 / 23 = 50 and remainingTime 2300 -
        // 1150 = 1150.
        remainingTime = duration - burstInterval * 23L;
        usedSlots = new HashSet();
    }

    /**
     * One burst: the four suit icons fly apart from a spot not used before, fading as they go, for
     * remainingTime. The next burst follows burstInterval later, 23 in all, while the fireworks run.
     */
    public final void start() {
        int width = container.getWidth();
        int height = container.getHeight();
        // Returns without scheduling another burst after pause, once 23 cells are used, or while
        // the container has no width yet.
        if (activeCount <= 0 || usedSlots.size() >= 23 || width == 0) {
            return;
        }
        int slot;
        // At most 22 of the 25 cells are taken when this loop runs, so it always finds a free one.
        do {
            slot = random.nextInt(25);
        } while (usedSlots.contains(slot));
        usedSlots.add(slot);
        int size = Math.min(width, height) / 8;
        // Cell 7 lies in column 7 % 5 = 2 and row 7 / 5 = 1, centered at half the width and 0.3 of
        // the height.
        float centerX = (slot % 5 + 0.5f) * width / 5;
        float centerY = (slot / 5 + 0.5f) * height / 5;
        // On a 1000 by 800 container the icons are 100 pixels wide and travel 160 pixels, about
        // 113 along each axis.
        float distance = Math.min(width, height) * 0.2f;
        burstViews = new ArrayList();
        for (int i = 0; i < SUIT_ICONS.size(); i++) {
            ImageView view = new ImageView(container.getContext());
            view.setImageResource((Integer) SUIT_ICONS.get(i));
            container.addView(view, new ViewGroup.LayoutParams(size, size));
            view.setX(centerX - size / 2f);
            view.setY(centerY - size / 2f);
            // Angles of 45, 135, 225 and 315 degrees send the four icons toward the four
            // diagonals.
            double angle = Math.PI / 4 + i * Math.PI / 2;
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new ScaleAnimation(0.3f, 1.5f, 0.3f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            set.addAnimation(new TranslateAnimation(0, (float) (distance * Math.cos(angle)),
                    0, (float) (distance * Math.sin(angle))));
            set.addAnimation(new AlphaAnimation(1f, 0f));
            set.setDuration(remainingTime);
            set.setFillAfter(true);
            set.setAnimationListener(new FireworkAnimationListener(this, view));
            burstViews.add(view);
            activeViews.add(view);
            animationSet = set;
            view.startAnimation(set);
        }
        container.postDelayed(new PostedTask(20, this), burstInterval);
    }
}
