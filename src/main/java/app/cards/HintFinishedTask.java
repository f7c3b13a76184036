/*
 * UI-thread half of a hint computation: it reports completion to the activity and then runs the
 * follow-up, reading state the background thread wrote to the shared request.
 */
package app.cards;

import app.telemetry.ActionBarController;
import com.briteren.android.cards.PlayActivity;
import app.hint.HintRequest;

/** Runs on the UI thread once the hint is computed; continues unless the hint task was cancelled. */
public final class HintFinishedTask implements Runnable {
    public final HintComputeThread hintThread;
    public final long timeoutMs;
    public final Runnable onTimeout;

    public HintFinishedTask(HintComputeThread hintThread, long timeoutMs, Runnable onTimeout) {
        this.hintThread = hintThread;
        this.timeoutMs = timeoutMs;
        this.onTimeout = onTimeout;
    }

    @Override
    public final void run() {
        HintRequest hintState = this.hintThread.hintState;
        // Checked again here because the activity can start finishing between the post and this
        // run.
        if (!((PlayActivity)hintState.activity).isFinishing()) {
            ((PlayActivity)hintState.activity).onHintTaskFinished(this.timeoutMs);
            ActionBarController.log(
                    "finished hint task cancelled: " + hintState.cancelled);
            // onHintTaskFinished and the log run even for a cancelled hint; only the follow-up is
            // skipped.
            if (!hintState.cancelled) {
                this.onTimeout.run();
            }
        }
    }
}
