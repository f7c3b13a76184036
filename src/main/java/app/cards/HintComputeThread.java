/*
 * Computes a hint off the UI thread. The solver's decideMove runs on the given game state, the
 * result is stored on the shared request, and a HintFinishedTask is then posted to the activity's
 * UI thread. timeoutMs and onTimeout are only carried through to that task.
 */
package app.cards;

import app.bridge.TaskRunnable;
import com.briteren.android.cards.PlayActivity;
import game.state.GameState;
import game.state.Player;
import app.hint.HintRequest;

/** Background thread that computes the game hint, then hands over to the UI thread. */
public final class HintComputeThread extends Thread {
    public final HintRequest hintState;
    public final GameState hintRequest;
    public final long timeoutMs;
    public final Runnable onTimeout;

    public HintComputeThread(HintRequest hintState,
                      GameState hintRequest, long timeoutMs, TaskRunnable onTimeout) {
        this.hintState = hintState;
        this.hintRequest = hintRequest;
        this.timeoutMs = timeoutMs;
        this.onTimeout = onTimeout;
    }

    @Override
    public final void run() {
        HintRequest hintState = this.hintState;
        hintState.hint = ((Player)hintState.solver)
                .decideMove(this.hintRequest);
        // Nothing is posted once the activity is finishing, though the hint is still stored.
        if (!((PlayActivity)hintState.activity).isFinishing()) {
            ((PlayActivity)hintState.activity).runOnUiThread(
                    new HintFinishedTask(this, this.timeoutMs, this.onTimeout));
        }
    }
}
