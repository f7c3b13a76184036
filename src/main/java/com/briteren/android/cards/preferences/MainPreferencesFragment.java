/*
 * Builds the root settings screen from a main XML resource plus four section resources. When the
 * screen stops, it asks the native AI wrapper whether the current game options need adjusting. If
 * the AI answers with different options, the adjusted rule fields are copied into the stored game,
 * a toast is shown, and the game is applied and saved. The nested fragments each load a single sub
 * screen and inherit the change handling of AbstractSettingsFragment.
 */
package com.briteren.android.cards.preferences;

import android.content.Context;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import app.game.ai.GameOptions;
import app.ui.Settings;

import ui.ToastHelper;
import ui.ToastPosition;

public class MainPreferencesFragment extends AbstractSettingsFragment {
    @Override
    public final void onStop() {
        super.onStop();

        Settings preferences = FiveHundredApplication.appPreferences;

        GameOptions gameState = preferences.getGame();
        FiveHundredCppAiWrapper ai = new FiveHundredCppAiWrapper();
        ai.setGameState(gameState);
        // The query is "val|" followed by the game's name string. The reply is compared to that
        // name, and an identical reply means no adjustment.
        String query = "val|" + gameState.getName();
        String response = ai.query(query);
        // For example, name "X" and reply "X" leave everything unchanged, while any other reply is
        // parsed as a GameOptions string.
        boolean expertOverride = !response.equals(gameState.getName());
        if (expertOverride) {
            // the AI returned adjusted settings, take over its values
            GameOptions expertSettings = new GameOptions(response);

            // Exactly these 26 rule fields are copied. Any other field of the stored game object
            // keeps its value, including the name used for the query.
            gameState.roundMode = expertSettings.roundMode;
            gameState.allowsExtra = expertSettings.allowsExtra;
            gameState.kittySize = expertSettings.kittySize;
            gameState.nullBidPoints = expertSettings.nullBidPoints;
            gameState.defenderStop = expertSettings.defenderStop;
            gameState.playVariant = expertSettings.playVariant;
            gameState.sevenTiming = expertSettings.sevenTiming;
            gameState.bidPointLimit = expertSettings.bidPointLimit;
            gameState.scoringMode = expertSettings.scoringMode;
            gameState.eightTiming = expertSettings.eightTiming;
            gameState.winningPoints = expertSettings.winningPoints;
            gameState.tieBreakRule = expertSettings.tieBreakRule;
            gameState.eightOrLowerRule = expertSettings.eightOrLowerRule;
            gameState.voidPlayRule = expertSettings.voidPlayRule;
            gameState.declareRule = expertSettings.declareRule;
            gameState.startingPlayer = expertSettings.startingPlayer;
            gameState.bidderChooses = expertSettings.bidderChooses;
            gameState.bidChangeRule = expertSettings.bidChangeRule;
            gameState.misdealRule = expertSettings.misdealRule;
            gameState.jokerStyle = expertSettings.jokerStyle;
            gameState.sixNoTrumpRule = expertSettings.sixNoTrumpRule;
            gameState.kittyUsage = expertSettings.kittyUsage;
            gameState.noAcesRule = expertSettings.noAcesRule;
            gameState.minimumBid = expertSettings.minimumBid;
            gameState.bidPointsRule = expertSettings.bidPointsRule;
            gameState.scoreSheetStyle = expertSettings.scoreSheetStyle;
        }

        // The toast, apply and save run only on an adjustment, so stopping the screen without a
        // changed reply writes nothing.
        if (expertOverride) {
            Context context = requireContext();
            ToastHelper.showToast(context, context.getString(R.string.settings_adjusted_toast_message), ToastPosition.BOTTOM);

            preferences.applyGameSettings(gameState);
            preferences.setGame(gameState);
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

    /**
     * Public and not final, so a subclass can return a different computer players section; the
     * default is the standard section.
     */
    public int getComputerPlayersSectionResId() {
        return R.xml.main_preferences_section_computer_players;
    }

    /**
     * Each nested screen loads only its own XML, and showSubScreen creates it by class name from a
     * preference's fragment attribute.
     */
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
