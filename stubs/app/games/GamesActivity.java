// Stand-in for Play Games' achievements and leaderboards screens: lists what GamesClient recorded.
package app.games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public final class GamesActivity extends Activity {
    static final String EXTRA_LEADERBOARDS = "leaderboards";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        if (getIntent().getBooleanExtra(EXTRA_LEADERBOARDS, false)) {
            for (Map.Entry<String, Long> score : GamesClient.leaderboardScores.entrySet()) {
                text.append(score.getKey()).append(": ").append(score.getValue()).append('\n');
            }
        } else {
            for (String achievement : GamesClient.unlockedAchievements) {
                text.append(achievement).append('\n');
            }
            for (Map.Entry<String, Integer> steps : GamesClient.achievementSteps.entrySet()) {
                text.append(steps.getKey()).append(": ").append(steps.getValue()).append('\n');
            }
        }
        // Shows one plain TextView of the recorded ids, not the Play Games list screens.
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
