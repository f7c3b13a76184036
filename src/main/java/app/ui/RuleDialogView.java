/*
 * Holds the rules dialog's view and the ids of its paired controls: index i in radioButtonIds goes
 * with index i in editTextIds.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import com.briteren.android.fivehundred.R;

public final class RuleDialogView {

	public static final int[] radioButtonIds = {
			R.id.save_custom_game_rules_dialog_radio_button_one,
			R.id.save_custom_game_rules_dialog_radio_button_two
	};

	public static final int[] editTextIds = {
			R.id.save_custom_game_rules_dialog_edit_text_one,
			R.id.save_custom_game_rules_dialog_edit_text_two
	};

	public View view;

	/**
	 * Checks only the radio at index and unchecks the other one. An index other than 0 or 1
	 * unchecks both.
	 */
	public final void selectRadio(int index) {
		for (int i = 0; i < 2; i++) {
			boolean checked = i == index;
			((RadioButton) view.findViewById(radioButtonIds[i])).setChecked(checked);
		}
	}

}
