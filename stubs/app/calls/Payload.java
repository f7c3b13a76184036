// Stand-in for Play Games' increment-achievement call (as the code names it; method key 6607): one
// step more.
package app.calls;

import app.api.ApiClient;
import app.games.GamesClient;

public final class Payload implements CallBuilder.RemoteCall {
    public final String achievementId;

    public Payload(String achievementId) {
        this.achievementId = achievementId;
    }

    @Override
    public Object run(ApiClient client) {
        GamesClient.achievementSteps.merge(achievementId, 1, Integer::sum);
        return null;
    }
}
