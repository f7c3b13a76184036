/*
 * A debounced click action for two dialogs, chosen by branch. Branches 0 and 1 answer the rate-us
 * dialog: 0 records the current time as the last prompt date, and 1 sets the do-not-show-again
 * flag. Both log the choice and dismiss the dialog. Branch 2, set by the RuleDialogView
 * constructor, saves the custom game named in the first checked radio row as the current game,
 * refreshes the main activity's UI and dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import app.bidding.GameOptionsStore;
import app.bridge.AppDialog;
import app.cards.DebouncedClickListener;
import options.CustomOption;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import app.telemetry.ActionBarController;
import com.briteren.android.fivehundred.FiveHundredApplication;
import game.state.CustomGameProvider;

public final class RateDialogAction extends DebouncedClickListener {
    public final Object state;
    public final Dialog dialog;
    public final Context context;
    public final int branch;

    /**
     * Used for branches 0 and 1; any other i reaches the default branch, where casting the editor
     * to RuleDialogView fails.
     */
    public RateDialogAction(FragmentActivity activity, SharedPreferences.Editor editor, AppDialog rateDialog, int i) {
        this.branch = i;
        this.context = activity;
        this.state = editor;
        this.dialog = rateDialog;
    }

    public RateDialogAction(RuleDialogView ruleDialogView, MainActivityBase mainActivity, AppDialog rateDialog) {
        this.branch = 2;
        this.state = ruleDialogView;
        this.context = mainActivity;
        this.dialog = rateDialog;
    }

    @Override
    public final void onDebouncedClick() {
        int i = this.branch;
        Dialog dialog = this.dialog;
        Object state = this.state;
        Object selectedName = null;
        switch (i) {
            case 0:
                ActionBarController.logRateUsAction("MayBeLater");
                SharedPreferences.Editor editor = (SharedPreferences.Editor) state;
                editor.putLong("PREF_RATE_US_LAST_PROMPT_DATE", System.currentTimeMillis());
                editor.apply();
                dialog.dismiss();
                return;
            case 1:
                ActionBarController.logRateUsAction("DoNotShowAgain");
                ((SharedPreferences.Editor) state).putBoolean("PREF_RATE_US_DONT_SHOW_AGAIN", true).apply();
                dialog.dismiss();
                return;
            default:
                RuleDialogView ruleDialogView = (RuleDialogView) state;
                int gameIndex = 0;
                // Checks the two radio rows in order and stops at the first checked one. gameIndex
                // is one-based: for example, if only the second row is checked, gameIndex is 2 and
                // the name comes from the second edit text.
                for (int index = 0; index < 2; index++) {
                    if (((RadioButton) ruleDialogView.view.findViewById(RuleDialogView.radioButtonIds[index])).isChecked()) {
                        String text = ((EditText) ruleDialogView.view.findViewById(RuleDialogView.editTextIds[index])).getText().toString();
                        gameIndex = index + 1;
                        selectedName = text;
                        break;
                    }
                }
                if (selectedName != null) {
                    Settings preferences = FiveHundredApplication.appPreferences;
                    GameOptions defaultGame = preferences.getGame();
                    // gameIndex (1 or 2) selects from the variant's custom game types, so that
                    // list needs at least gameIndex + 1 entries.
                    CustomGameProvider customGame = defaultGame.variant.getCustomGameTypes().get(gameIndex);
                    // Replaces the variant on the GameOptions returned by getGame; the cast
                    // requires the custom game to be a GameType.
                    defaultGame.variant = (GameType) customGame;
                    // The saved option carries the same index, the typed name and the altered game
                    // options.
                    preferences.saveCustomOption(new CustomOption(gameIndex, (String) selectedName, defaultGame, true));
                    ((GameOptionsStore) preferences).prefs.edit().putString("gameType", customGame.toString()).apply();
                    ((MainActivityBase) this.context).refreshUi();
                    dialog.dismiss();
                    return;
                }
                // Reached only when neither radio button is checked; the dialog is then left open.
                throw new IllegalStateException();
        }
    }
}
