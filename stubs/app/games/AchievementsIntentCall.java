// Stand-in for Play Games' getAchievementsIntent call (as the code names it).
package app.games;

import android.content.Intent;

import app.api.ApiClient;
import app.calls.CallBuilder;

public final class AchievementsIntentCall implements CallBuilder.RemoteCall {
    public static final AchievementsIntentCall INSTANCE = new AchievementsIntentCall();

    @Override
    public Object run(ApiClient client) {
        return new Intent(client.context, GamesActivity.class);
    }
}
