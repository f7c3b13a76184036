/*
 * Main menu screen: it gives the base activity a menu config with computer-level and game-type
 * spinner binders, then sets the title after the base onCreate has run.
 */
package com.briteren.android.fivehundred;

import app.game.ai.GameType;

import android.os.Bundle;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import app.ui.MainMenuConfig;

import app.ui.ComputerLevelSpinnerBinder;
import app.ui.GameTypeSpinnerBinder;
import app.ui.MainActivityBase;


public class MainActivity extends MainActivityBase {
    /**
     * Rules text for each game type; the three custom slots share one generic explanation.
     */
    public static final ImmutableMap<GameType, Integer> rulesExplanations;

    static {
        // The 4 is only a capacity hint, and the builder takes all seven entries.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
        builder.put(GameType.AMERICAN, R.string.rules_explanation_american);
        builder.put(GameType.CANADIAN, R.string.rules_explanation_canadian);
        builder.put(GameType.AUSTRALIAN, R.string.rules_explanation_australian);
        builder.put(GameType.AUSTRALIAN_NO_NULLO, R.string.rules_explanation_australian_no_nullo);
        builder.put(GameType.CUSTOM, R.string.generic_rules_explanation_custom);
        builder.put(GameType.CUSTOM_1, R.string.generic_rules_explanation_custom);
        builder.put(GameType.CUSTOM_2, R.string.generic_rules_explanation_custom);
        rulesExplanations = builder.build();
    }

    public MainActivity() {
        super(new MainMenuConfig(new ComputerLevelSpinnerBinder(), new GameTypeSpinnerBinder()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleTextView = findViewById(R.id.main_title1);
        // The base onCreate must already have set the content view, or findViewById returns null
        // here.
        titleTextView.setText(getString(R.string.main_title_by_briteren, getString(R.string.app_name_short)));

        t().u0();
    }
}
