/*
 * On each change to an edit text, enables the rules dialog's save button only while that text is
 * non-empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.briteren.android.fivehundred.R;

public final class RuleTextWatcher implements TextWatcher {

	public final RuleDialogView rules;

	public RuleTextWatcher(RuleDialogView rules) {
		this.rules = rules;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// Each edit text has its own watcher and only the changed field is checked. Emptying one
		// field therefore disables save even if the other field has text.
		String string = s.toString();
		boolean enabled = string.length() > 0;
		rules.view.findViewById(R.id.save_custom_game_rules_dialog_save_button).setEnabled(enabled);
	}

}
