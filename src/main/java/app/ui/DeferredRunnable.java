/*
 * Runs a stored callback when run. The step number only picks the switch branch, and every branch
 * calls the same callback.
 */
package app.ui;

public final class DeferredRunnable implements Runnable {

    public final int step;
    public final Runnable callback;

    public DeferredRunnable(int step, Runnable callback) {
        super();
        this.step = step;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                // A null callback makes this step do nothing.
                if (callback != null) {
                    callback.run();
                }
                break;
            case 1:
                // Unlike the other steps, step 1 has no null check, so it needs a non-null
                // callback.
                callback.run();
                break;
            case 2:
                if (callback != null) {
                    callback.run();
                }
                break;
            case 3:
                if (callback != null) {
                    callback.run();
                }
                break;
            case 4:
                if (callback != null) {
                    callback.run();
                }
                break;
            case 5:
                if (callback != null) {
                    callback.run();
                }
                break;
            // Any step outside 0 to 5 ends up here and behaves like the null-checked steps.
            default:
                if (callback != null) {
                    callback.run();
                }
                break;
        }
    }
}
