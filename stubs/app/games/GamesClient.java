// Stand-in for Play Games' achievements and leaderboards clients (as the code names them): what
// the calls record is kept in memory for this process.
package app.games;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.api.ApiClient;
import app.tasks.PendingTask;
import app.tasks.TaskSource;
import app.gamesapi.GamesOptions;

public class GamesClient extends ApiClient {
    public static final Set<String> unlockedAchievements = new LinkedHashSet<>();
    public static final Map<String, Integer> achievementSteps = new LinkedHashMap<>();
    public static final Map<String, Long> leaderboardScores = new LinkedHashMap<>();
    public static WeakReference<View> popupView;

    public GamesClient(Activity activity, GamesOptions options) {
        super(activity, activity, GamesOptions.API, options, null);
    }

    /** LeaderboardsClient.submitScoreImmediate: records the score. */
    public PendingTask submitScore(String leaderboardId, long score) {
        leaderboardScores.put(leaderboardId, score);
        TaskSource source = new TaskSource();
        source.setResult(null);
        return source.task;
    }
}
