/*
 * Button listener for the main activity. Kind 0 starts the game activity with true and no extra
 * data. Any other kind resets the app preferences and recreates the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.briteren.android.fivehundred.FiveHundredApplication;

public final class GameDialogClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final MainActivityBase activity;

	public GameDialogClickListener(MainActivityBase activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch (kind) {
			case 0:
				activity.startGameActivity(true, null);
				break;
			default:
				FiveHundredApplication.appPreferences.resetPreferences();
				// Recreate keeps the current intent, so its data is cleared first and the new
				// instance starts without it.
				activity.getIntent().setData(null);
				activity.recreate();
				break;
		}
	}

}
