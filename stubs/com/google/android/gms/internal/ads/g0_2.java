// Stand-in for Play Games' load-current-player-leaderboard-score call (as the code names it;
// method key 6633): the player's score on the leaderboard, null before the first one.
package com.google.android.gms.internal.ads;

import app.api.ApiClient;
import app.calls.CallBuilder;
import app.games.GamesClient;

public final class g0_2 implements CallBuilder.RemoteCall {
    public final int timeSpan, collection, kind;
    public final String leaderboardId;

    public g0_2(int timeSpan, int collection, int kind, String leaderboardId) {
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.kind = kind;
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Object run(ApiClient client) {
        return GamesClient.leaderboardScores.get(leaderboardId);
    }
}
