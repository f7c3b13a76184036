/*
 * Dialog button handler that reads target according to kind, so each kind needs a matching target
 * type or the cast throws. Kind 0 opens development settings. Kind 1 runs the deal and game
 * statistics delete statements, then refreshes the statistics screen on a new thread. Kind 2
 * starts sign-in, kind 3 runs a message dialog's ok action, and kind 4 restarts the play activity.
 * Every other kind forwards the tapped index to a radio or list choice listener.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.bidding.StatisticsCounts;
import app.bidding.StatisticsRefresher;

import app.alnolia.DealStatisticsDao;
import app.alnolia.GameStatisticsDao;


import com.briteren.android.cards.DevelopmentSettingsActivity;
import com.briteren.android.cards.PlayActivity;
import com.briteren.android.fivehundred.StatisticsActivity;
import com.briteren.android.fivehundred.db.StatisticsDatabase;

import lists.ListChoiceListener;

import androidx.room.RoomDatabase;

import app.alnolia.SharedStatement;

import radio.RadioChoiceListener;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final Object target;

	public MultiActionClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch (kind) {
			case 0:
				Context context = ((TitleLongClickListener) target).activity;
				Intent intent = new Intent(context, DevelopmentSettingsActivity.class);
				context.startActivity(intent);
				break;
			case 1: {
				StatisticsActivityBase statisticsActivity = (StatisticsActivityBase) target;
				StatisticsDatabase database = StatisticsDatabase.getInstance();
				DealStatisticsDao dealDao = database.dealStatisticsDao();
				RoomDatabase db = dealDao.database;
				// Room's check throws on the main thread unless the database allows main-thread
				// queries.
				db.assertNotMainThread();
				SharedStatement deleteStatement = dealDao.deleteStatement;
				// The statement is borrowed from the shared holder and returned in the outer
				// finally, even when the transaction fails.
				SupportSQLiteStatement statement = deleteStatement.acquire();
				try {
					db.beginTransaction();
					try {
						statement.execute();
						// Marking success before endTransaction makes it commit. If execute
						// throws, endTransaction rolls back instead.
						db.setTransactionSuccessful();
					}
					finally {
						db.endTransaction();
					}
				}
				finally {
					deleteStatement.release(statement);
				}
				// The game table is cleared in its own transaction, so a failure here leaves the
				// deal deletion already committed.
				GameStatisticsDao gameDao = database.gameStatisticsDao();
				gameDao.database.assertNotMainThread();
				SupportSQLiteStatement statement2 = gameDao.deleteStatement.acquire();
				try {
					gameDao.database.beginTransaction();
					try {
						statement2.execute();
						gameDao.database.setTransactionSuccessful();
					}
					finally {
						gameDao.database.endTransaction();
					}
				}
				finally {
					gameDao.deleteStatement.release(statement2);
				}
				StatisticsActivity activity = (StatisticsActivity) statisticsActivity;
				StatisticsCounts counts = new StatisticsCounts(activity);
				// startTime is stamped before the thread starts, so the refresher sees the new
				// value.
				activity.startTime = com.briteren.android.fivehundred.Clock.now();
				new Thread(new StatisticsRefresher(activity, counts, 0)).start();
				break;
			}
			case 2:
				((BaseGameActivity) target).startSignInIntent();
				// After sign-in starts, the dialog is dismissed explicitly.
				dialog.dismiss();
				break;
			case 3:
				Runnable action = (Runnable) ((MessageDialog) target).onOk;
				// onOk may be null, and then OK does nothing.
				if (action != null) {
					action.run();
				}
				break;
			case 4:
				PlayActivity activity = (PlayActivity) target;
				// Same restart sequence as GameOverFragment.finishGame's play-again path.
				activity.gameFragment.saveEnabled = false;
				Intent intent2 = new Intent(activity, activity.getClass());
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent2);
				activity.finish();
				break;
			case 5:
				RadioChoiceListener listener = (RadioChoiceListener) target;
				// which is the tapped item index. It is stored, then the listener is called with
				// -1, the value of DialogInterface.BUTTON_POSITIVE, as if its positive button were
				// pressed.
				listener.selectedIndex = which;
				listener.onClick(dialog, -1);
				dialog.dismiss();
				break;
			default:
				// Every other kind, negative ones included, treats target as a ListChoiceListener
				// in the same way.
				ListChoiceListener listener1 = (ListChoiceListener) target;
				listener1.selectedIndex = which;
				listener1.onClick(dialog, -1);
				dialog.dismiss();
				break;
		}
	}

}
