/*
 * Opens a "Continue?" prompt that leads to development settings once at least two long clicks land
 * within 2500 ms of this listener's creation. The count never resets and the window starts at
 * construction, so later long clicks open nothing.
 */
package app.ui;

import android.view.View;

import app.dialog.AlertBuilder;

public final class TitleLongClickListener implements View.OnLongClickListener {

	public final MainActivityBase activity;
	public final long startTime;
	public int clickCount;

	public TitleLongClickListener(MainActivityBase activity) {
		this.activity = activity;
		startTime = System.currentTimeMillis();
		clickCount = 0;
	}

	@Override
	public final boolean onLongClick(final View view) {
		++clickCount;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed < 2500L && clickCount >= 2) {
			AlertBuilder builder = new AlertBuilder(activity);
			builder.clearTitle();
			builder.setMessage("Continue?");
			builder.setCancelable(true);
			builder.setPositiveButton(new MultiActionClickListener(0, this));
			builder.setNegativeButton(new DialogDismissListener(2));
			builder.create().show();
		}
		// Returning true consumes the long click, so no ordinary click follows it.
		return true;
	}

}
