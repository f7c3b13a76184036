// Stand-in for Play Games' unlock-achievement call (as the code names it; method key 6605).
package app.calls;

import app.api.ApiClient;
import app.games.GamesClient;

public final class TextCall implements CallBuilder.RemoteCall {
    public final String achievementId;

    public TextCall(String achievementId) {
        this.achievementId = achievementId;
    }

    @Override
    public Object run(ApiClient client) {
        GamesClient.unlockedAchievements.add(achievementId);
        return null;
    }
}
