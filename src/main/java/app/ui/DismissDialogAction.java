/*
 * Click action that dismisses the dialog it is given at construction. DebouncedClickListener
 * decides when onDebouncedClick runs.
 */
package app.ui;

import android.app.Dialog;

import app.bridge.AppDialog;

import app.cards.DebouncedClickListener;

public final class DismissDialogAction extends DebouncedClickListener {

	public final Dialog dialog;

	public DismissDialogAction(AppDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onDebouncedClick() {
		dialog.dismiss();
	}

}
