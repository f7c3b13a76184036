package app.listeners;

import app.bridge.DispatchHolder;
import app.games.GamesClient;

/**
 * Takes the player's score loaded from a leaderboard and submits it one higher (kind 4); a
 * leaderboard without a score yet gets 1.
 */
public final class ScoreIncrementListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final DispatchHolder holder;
    public final int kind;
    public final String leaderboardId;

    public ScoreIncrementListener(DispatchHolder holder, int kind, String leaderboardId) {
        this.holder = holder;
        this.kind = kind;
        this.leaderboardId = leaderboardId;
    }

    @Override
    public void onSuccess(Object score) {
        long current = score == null ? 0L : (Long) score;
        ((GamesClient) holder.third).submitScore(leaderboardId, current + 1);
    }
}
