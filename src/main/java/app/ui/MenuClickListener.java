/*
 * Main-menu click handler whose kind picks the action. Kind 0 opens the custom-rules dialog. Kind
 * 1 starts a new game, asking first when a saved game exists. Any other kind starts the game
 * activity with false. In the rules dialog, one RuleDialogView holds the inflated view that the
 * radio, focus and text listeners share, so they all act on the same two radio buttons, two edit
 * texts and save button.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.bridge.AppDialog;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import app.dialog.AlertBuilder;

import options.CustomOption;

import store.CustomOptionsMap;

public final class MenuClickListener implements View.OnClickListener {

	public final int kind;
	public final MainActivityBase activity;

	public MenuClickListener(MainActivityBase activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				RuleDialogView rules = new RuleDialogView();
				AlertBuilder builder = new AlertBuilder(activity);
				builder.setView(rules.view = activity.getLayoutInflater().inflate(R.layout.save_custom_game_rule_settings_dialog, null));
				AppDialog dialog = builder.create();
				// Back presses and outside touches are both disabled, so only the dialog's own
				// cancel and save buttons close it.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				// Dimming is cleared and the window background made transparent, so only the
				// inflated layout draws.
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				CustomOptionsMap options = FiveHundredApplication.appPreferences.getCustomOptions();
				// Option keys start at 1, one per edit text.
				for (int i = 0; i < 2; i++) {
					TextView text = (EditText) rules.view.findViewById(RuleDialogView.editTextIds[i]);
					// Keys 1 and 2 must both be in the map, or get returns null and the
					// displayName access throws.
					text.setText(options.map.get(Integer.valueOf(i + 1)).displayName);
				}
				for (int i = 0; i < 2; i++) {
					((RadioButton) rules.view.findViewById(RuleDialogView.radioButtonIds[i])).setOnClickListener(new DispatchClickListener(i, 0, rules));
				}
				for (int i = 0; i < 2; i++) {
					EditText text = (EditText) rules.view.findViewById(RuleDialogView.editTextIds[i]);
					text.setOnFocusChangeListener(new RuleFocusListener(rules, i));
					// Focusing edit text i checks radio button i. Each text change enables or
					// disables save depending on whether that field is empty.
					text.addTextChangedListener(new RuleTextWatcher(rules));
				}
				// The first option starts checked, so exactly one radio is selected before the
				// user acts.
				rules.selectRadio(0);
				rules.view.findViewById(R.id.save_custom_game_rules_dialog_cancel_button)
						.setOnClickListener(new DismissDialogAction(dialog));
				rules.view.findViewById(R.id.save_custom_game_rules_dialog_save_button)
						.setOnClickListener(new RateDialogAction(rules, activity, dialog));
				dialog.show();
				break;
			}
			case 1: {
				// A non-null gameJson in the default shared preferences means a saved game exists,
				// so the user must confirm before a new game starts.
				if (PreferenceManager.getDefaultSharedPreferences(FiveHundredApplication.instance.getApplicationContext())
						.getString("gameJson", null) != null) {
					AlertBuilder builder = new AlertBuilder(activity);
					builder.setTitle(R.string.prompt_new_game_title);
					builder.setMessage(R.string.prompt_new_game_message);
					builder.setCancelable(false);
					builder.setPositiveButton(R.string.generic_yes, new GameDialogClickListener(activity, 0));
					// Kind 0 of DialogDismissListener takes no action of its own on No.
					builder.setNegativeButton(R.string.generic_no, new DialogDismissListener(0));
					Dialog dialog = builder.create();
					dialog.setCancelable(false);
					dialog.show();
				}
				else {
					// With no saved game, the new game starts at once without a prompt.
					activity.startGameActivity(true, null);
				}
				break;
			}
			default:
				activity.startGameActivity(false, null);
				break;
		}
	}

}
