/*
 * Ends the win animation in two steps. Mode 0 posts a mode-1 copy to the container's message
 * queue. Mode 1 marks the fragment FINISHED, removes its animating views and runs the optional
 * callback, but only if the fragment is still ANIMATING.
 */
package app.ui;

public final class AnimationStepRunnable implements Runnable {

    public final int mode;
    public final WinAnimationFragment fragment;
    public final Runnable callback;

    public AnimationStepRunnable(WinAnimationFragment fragment, Runnable callback, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // finish on the next pass of the container's message queue
                fragment.container.post(new AnimationStepRunnable(fragment, callback, 1));
                break;
            default:
                // onPause sets CANCELLED, so a finish step that arrives after a pause does nothing
                // and the callback is never run.
                if (fragment.state == AnimationState.ANIMATING) {
                    fragment.state = AnimationState.FINISHED;
                    fragment.clearAnimatingViews();
                    if (callback != null) {
                        callback.run();
                    }
                }
                break;
        }
    }
}
