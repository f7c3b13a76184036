// Stand-in for Play Games' getAllLeaderboardsIntent call (as the code names it).
package app.games;

import android.content.Intent;

import app.api.ApiClient;
import app.calls.CallBuilder;

public final class LeaderboardsIntentCall implements CallBuilder.RemoteCall {
    public static final LeaderboardsIntentCall INSTANCE = new LeaderboardsIntentCall();

    @Override
    public Object run(ApiClient client) {
        return new Intent(client.context, GamesActivity.class).putExtra(GamesActivity.EXTRA_LEADERBOARDS, true);
    }
}
