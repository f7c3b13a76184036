/*
 * Plays the win animation for kind 2: each card gets a CardView in the fragment's container, is
 * added to animatingViews, and runs a rotate-and-move set from the deck to a random spot inside
 * the container. Start offsets spread the cards over the requested seconds. One
 * AnimationEndCounter, built with the card count and the finishing step, listens to every set.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import app.cards.AnimationEndCounter;
import app.ui.AnimationState;
import app.ui.AnimationStepRunnable;
import app.ui.WinAnimationFragment;

import cards.Card;

import com.briteren.android.cards.layout.CardView;

import java.util.List;
import java.util.Random;

/**
 * Kind 2: the win animation. The cards fly one after another from the deck to scattered places on
 * the table, spread over the given seconds; when the last one lands the animation finishes.
 */
public final class AnimationStarter implements Runnable {
    public final WinAnimationFragment fragment;
    public final List cards;
    public final int seconds;
    public final int kind;

    public AnimationStarter(WinAnimationFragment fragment, List cards, int seconds, int kind) {
        this.fragment = fragment;
        this.cards = cards;
        this.seconds = seconds;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                deal();
                break;
            default:
                // Only kind 2 is handled; any other kind throws.
                throw new IllegalStateException("kind " + kind);
        }
    }

    private void deal() {
        ViewGroup container = fragment.container;
        View deck = fragment.deckView;
        fragment.state = AnimationState.ANIMATING;
        AnimationStepRunnable finish = new AnimationStepRunnable(fragment, null, 0);
        int n = cards.size();
        // With no cards there is nothing to wait for, so the finishing step runs at once.
        if (n == 0) {
            finish.run();
            return;
        }
        int width = container.getWidth();
        int height = container.getHeight();
        // Without a measured deck size, the card is a sixth of the container width, at least 1,
        // and its height is that width divided by the constant; a width of 600 gives 100 by 144.
        int cardW = deck.getWidth() > 0 ? deck.getWidth() : Math.max(width / 6, 1);
        int cardH = deck.getHeight() > 0 ? deck.getHeight() : (int) (cardW / 0.6900369f);
        int[] deckAt = new int[2];
        int[] containerAt = new int[2];
        deck.getLocationInWindow(deckAt);
        container.getLocationInWindow(containerAt);
        // Both positions are in window coordinates, so their difference is the deck's offset
        // inside the container, where every translation starts.
        float fromX = deckAt[0] - containerAt[0];
        float fromY = deckAt[1] - containerAt[1];
        long total = Math.max(seconds, 1) * 1000L;
        long flight = Math.min(1000L, total / 2);
        // Example: 4 seconds and 33 cards give a total of 4000 ms, a flight of 1000 ms and a gap
        // of 3000/32 = 93 ms, so the last card starts at 2976 ms and lands by 3976 ms. A single
        // card gets a gap of 0, and 0 seconds count as 1.
        long gap = n > 1 ? (total - flight) / (n - 1) : 0;
        Random random = new Random();
        AnimationEndCounter counter = new AnimationEndCounter(n, finish);
        for (int i = 0; i < n; i++) {
            CardView view = new CardView(container.getContext());
            view.setCard((Card) cards.get(i));
            container.addView(view, new ViewGroup.LayoutParams(cardW, cardH));
            fragment.animatingViews.add(view);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new RotateAnimation(0, random.nextInt(721) - 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            set.addAnimation(new TranslateAnimation(fromX, random.nextFloat() * Math.max(width - cardW, 0),
                    fromY, random.nextFloat() * Math.max(height - cardH, 0)));
            set.setDuration(flight);
            set.setStartOffset(gap * i);
            set.setFillBefore(true);
            set.setFillAfter(true);
            set.setAnimationListener(counter);
            view.startAnimation(set);
        }
    }
}
