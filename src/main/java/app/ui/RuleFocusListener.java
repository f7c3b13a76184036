/*
 * When edit text index gains focus, checks the matching radio button in the shared rules view.
 * Losing focus changes nothing.
 */
package app.ui;

import android.view.View;

public final class RuleFocusListener implements View.OnFocusChangeListener {

	public final RuleDialogView rules;
	public final int index;

	public RuleFocusListener(RuleDialogView rules, int index) {
		this.rules = rules;
		this.index = index;
	}

	@Override
	public final void onFocusChange(final View view, final boolean gainFocus) {
		if (gainFocus) {
			rules.selectRadio(index);
		}
	}

}
