package com.briteren.android.cards.preferences;

import android.content.Context;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import common.AppPreferences;

import game.state.GameSettings;

import ui.ToastHelper;
import ui.ToastPosition;

public class MainPreferencesFragment extends AbstractSettingsFragment {
    @Override
    public final void Q() {
        super.Q();

        AppPreferences preferences = FiveHundredApplication.preferences;

        GameSettings gameState = preferences.getGameSettings();
        FiveHundredCppAiWrapper ai = new FiveHundredCppAiWrapper();
        ai.setGameState(gameState);
        String query = "val|" + gameState.toSettingsString();
        String response = ai.query(query);
        // The comparison is by exact string, so any difference in the reply counts as an
        // adjustment.
        boolean expertOverride = !response.equals(gameState.toSettingsString());
        if (expertOverride) {
            // the AI returned adjusted settings, take over its values
            GameSettings expertSettings = new GameSettings(response);

            // Only the rule fields are copied, and other fields keep their values. A new rule
            // field has to be added to this list, or its adjusted value is dropped.
            gameState.firstRule = expertSettings.firstRule;
            gameState.secondRule = expertSettings.secondRule;
            gameState.thirdRule = expertSettings.thirdRule;
            gameState.fourthRule = expertSettings.fourthRule;
            gameState.fifthRule = expertSettings.fifthRule;
            gameState.sixthRule = expertSettings.sixthRule;
            gameState.seventhRule = expertSettings.seventhRule;
            gameState.eighthRule = expertSettings.eighthRule;
            gameState.ninthRule = expertSettings.ninthRule;
            gameState.tenthRule = expertSettings.tenthRule;
            gameState.eleventhRule = expertSettings.eleventhRule;
            gameState.twelfthRule = expertSettings.twelfthRule;
            gameState.thirteenthRule = expertSettings.thirteenthRule;
            gameState.fourteenthRule = expertSettings.fourteenthRule;
            gameState.fifteenthRule = expertSettings.fifteenthRule;
            gameState.sixteenthRule = expertSettings.sixteenthRule;
            gameState.seventeenthRule = expertSettings.seventeenthRule;
            gameState.eighteenthRule = expertSettings.eighteenthRule;
            gameState.nineteenthRule = expertSettings.nineteenthRule;
            gameState.twentiethRule = expertSettings.twentiethRule;
            gameState.twentyFirstRule = expertSettings.twentyFirstRule;
            gameState.twentySecondRule = expertSettings.twentySecondRule;
            gameState.twentyThirdRule = expertSettings.twentyThirdRule;
            gameState.twentyFourthRule = expertSettings.twentyFourthRule;
            gameState.twentyFifthRule = expertSettings.twentyFifthRule;
            gameState.twentySixthRule = expertSettings.twentySixthRule;
        }

        // The user is told about the adjustment, and the adjusted rules are applied and saved so
        // preferences hold them.
        if (expertOverride) {
            Context context = q();
            ToastHelper.showToast(context, context.getString(R.string.settings_adjusted_toast_message), ToastPosition.BOTTOM);

            preferences.applyGameSettings(gameState);
            preferences.saveGameSettings(gameState);
        }
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // load the preferences from an XML resource
        setPreferencesFromResource(R.xml.main_preferences, rootKey);

        // add additional preferences to the root preference
        addPreferencesFromResource(getComputerPlayersSectionResId());
        addPreferencesFromResource(R.xml.main_preferences_section_learning_features);
        addPreferencesFromResource(R.xml.main_preferences_section_user_interface);
        addPreferencesFromResource(R.xml.main_preferences_section_briteren);
    }

    public int getComputerPlayersSectionResId() {
        return R.xml.main_preferences_section_computer_players;
    }

    static public class HandSortTypeSettingsFragment extends AbstractSettingsFragment {
        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.main_preferences_hand_sort_type_settings, rootKey);
        }
    }

    static public class MoreUiSettingsFragment extends AbstractSettingsFragment {
        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.main_preferences_more_ui_settings, rootKey);
        }
    }

    static public class GameRulesSettingFragment extends AbstractSettingsFragment {
        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.main_preferences_game_rules, rootKey);
        }
    }
}
