package app.ui;

import app.telemetry.ActionBarController;
import com.briteren.android.cards.PlayActivity;
import com.briteren.cards.game.move.Move;

/**
 * Mode 0 shows a move on the table; mode 1 runs once the table has played it.
 */
public final class PlayMoveRunnable implements Runnable {
    public final Move move;
    public final ComputerPlayerSlot callback;
    public final int mode;

    public PlayMoveRunnable(ComputerPlayerSlot callback, Move move, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.move = move;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PlayActivity activity = callback.activity;
                // A finishing activity, a missing table view or a paused state does not show the
                // move; mode 1 then runs at once, so the waiting turn loop is let go.
                PlayMoveRunnable nextRunnable = new PlayMoveRunnable(callback, move, 1);
                if (!activity.isFinishing()) {
                    activity.updateMoveTime(callback.startTime);
                    // Runs again in mode 1 once the move has been shown
                    if (activity.tableView != null && !activity.isPaused()) {
                        activity.tableView.playMove(move, nextRunnable);
                        return;
                    }
                }
                nextRunnable.run();
                return;
            }
            default: {
                ActionBarController.log(callback.playerIndex + ": move: " + move);
                // Releases whichever thread waits on this callback's latch.
                callback.latch.countDown();
                return;
            }
        }
    }
}
