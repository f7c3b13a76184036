/*
 * Button listener whose kind, fixed at construction, picks the action: kinds 1 to 3 cancel the
 * dialog, kind 4 dismisses it, and kind 0 or any other value does nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

	public final int kind;

	public DialogDismissListener(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch (kind) {
			case 0:
				break;
			case 1:
				dialog.cancel();
				break;
			case 2:
				dialog.cancel();
				break;
			case 3:
				dialog.cancel();
				break;
			case 4:
				dialog.dismiss();
				break;
			default:
				break;
		}
	}

}
