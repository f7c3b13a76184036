/*
 * Counts end signals from animation listeners or direct run() calls against a fixed goal, so that
 * one callback fires when a group of animations has finished.
 */
package app.cards;

import android.view.animation.Animation;

/** Runs the callback once the expected number of animation ends has been counted. */
public final class AnimationEndCounter implements Runnable, Animation.AnimationListener
{
    public final int goal;
    public final Runnable onComplete;

    public int mEndCount = 0;

    public AnimationEndCounter(int goal, Runnable r)
    {
        this.goal = goal;
        this.onComplete = r;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        this.run();
    }

    @Override
    public final void run()
    {
        mEndCount++;
        // With goal 3, the third call runs onComplete and a fourth call throws. A goal of 0 or
        // less throws on the first call and never runs the callback.
        if (mEndCount == goal)
        {
            onComplete.run();
        }
        else if (mEndCount > goal)
        {
            throw new RuntimeException("too many end animation calls:  goal: " + goal + " count: " + mEndCount);
        }
    }
}
