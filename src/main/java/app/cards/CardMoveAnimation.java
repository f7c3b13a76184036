/*
 * Builds and starts one view animation that carries a card from a source rectangle and rotation to
 * a destination rectangle and rotation. Both ends are measured against the card's original
 * rectangle and rotation, where the view is laid out. Rotation, scale and translation share one
 * AnimationSet with a common duration and start offset. The public fields must all be set before
 * animate runs.
 */
package app.cards;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import geometry.CardRect;
import geometry.IntPoint;

import tasks.CallbackRunnable;

/** Card move animation. */
public final class CardMoveAnimation {

    public CardRect destination;
    public int destRotation;
    public CardRect source;
    public int rotation;
    public CardRect original;
    public int originalRotation;
    public int startOffset;
    public int duration;

    public void animate(final View view, final AnimationEndCounter aggregateCounter) {
        AnimationSet set = new AnimationSet(true);
        // Angles are taken relative to originalRotation because the view already sits at that
        // rotation, e.g. originalRotation 90, rotation 0, destRotation 90 gives 90 to 0 degrees.
        float fromDegrees = originalRotation - rotation;
        float toDegrees = originalRotation - destRotation;
        // A rotation is added only when the two angles differ.
        if (fromDegrees != toDegrees) {
            RotateAnimation animation =
                    new RotateAnimation(
                            fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            set.setInterpolator(new LinearInterpolator());
            set.addAnimation(animation);
        }
        // An odd multiple of 90 degrees swaps the card's width and height, e.g. 90 - 0 = 90 is
        // landscape, 180 is not; a negative -90 % 180 is -90 and still counts.
        boolean srcLandscape = (originalRotation - rotation) % 180 != 0;
        boolean dstLandscape = (originalRotation - destRotation) % 180 != 0;
        // Each factor divides a target side by the original side that lies along it, e.g. a
        // landscape destination 100 high over an original 50 wide gives sy = 2.
        float sy =
                (float) destination.height / (float) (dstLandscape ? original.width : original.height);
        float sx =
                (float) destination.width / (float) (dstLandscape ? original.height : original.width);
        float sy0 = (float) source.height / (float) (srcLandscape ? original.width : original.height);
        float sx0 = (float) source.width / (float) (srcLandscape ? original.height : original.width);
        float toX = sx;
        ScaleAnimation scale = new ScaleAnimation(sx0, toX, sy0, sy);
        set.addAnimation(scale);

        // Translations are offsets from the original origin, since the view is drawn there.
        IntPoint destVec = destination.getOrigin().subtract(original.getOrigin());
        IntPoint srcVec = source.getOrigin().subtract(original.getOrigin());
        TranslateAnimation trans = new TranslateAnimation(srcVec.x, destVec.x, srcVec.y, destVec.y);
        set.addAnimation(trans);
        set.setDuration(duration);
        set.setStartOffset(startOffset);
        // Without fill-after, the view returns to its laid-out position when the set ends.
        set.setFillAfter(false);
        // The listener counts one end of this set and then runs the callback, which receives this
        // animation and the aggregate counter.
        set.setAnimationListener(new AnimationEndCounter(1, new CallbackRunnable(this, 21, aggregateCounter)));
        view.startAnimation(set);
    }

    @Override
    public String toString() {
        return UiUtils.appendIntAndString(
                new StringBuilder("[ca  src: ").append(source)
                        .append(" dest: ").append(destination)
                        .append(" original: ").append(original)
                        .append(" rot: ").append(rotation)
                        .append(" ").append(destRotation)
                        .append(" originalRotation: ").append(originalRotation)
                        .append(" timeOff: "),
                startOffset, "]");
    }
}
