/*
 * Hosts the game screen under a toolbar with a menu. onCreate attaches the game fragment on first
 * launch, passing it an optional deal sequence id from the intent. It then keeps a GameController
 * reference that the pause check and the hint callback use. It also snapshots the player names and
 * the hand display so applySettingsChanges can recreate the activity when either one changes. The
 * menu's hint and undo items follow boolean preferences and are re-evaluated on each resume.
 */
package com.briteren.android.cards;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.briteren.android.cards.preferences.MainPreferencesActivity;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import com.briteren.android.fivehundred.StatisticsActivity;

import androidx.fragment.app.FragmentController;

import app.ui.BaseGameActivity;
import app.ui.DialogDismissListener;
import app.ui.MultiActionClickListener;

import analytics.Analytics;

import app.telemetry.ActionBarController;

import app.cards.BaseTableLayout;
import app.cards.GameController;
import app.cards.LayoutMode;

import java.util.ArrayList;

import app.bidding.GameFragment;

import app.dialog.AlertBuilder;

import dialog.DialogUtils;

import menu.MenuDelegate;

public class PlayActivity extends BaseGameActivity {

	/**
	 * Whatever fragment sits in the content container after onCreate, cast to GameController;
	 * while it is null, isPaused reports true and hint results are dropped.
	 */
	public GameController gameFragment;
	/**
	 * This field and the next hold values read at the end of onCreate and compared in
	 * applySettingsChanges.
	 */
	public ArrayList previousPlayerNames;
	public LayoutMode previousHandDisplay;
	/**
	 * Id from the launching intent, or null when the extra is absent; only a non-null value is
	 * forwarded to the fragment.
	 */
	public Long dealSequenceId;
	/** The game fragment's table, set when its view is made. */
	public BaseTableLayout tableView;

	@Override
	public final String logTag() {
		return "PlayActivity";
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_toolbar_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
		adjustToolbarHeight(toolbar);
		setToolbar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		adsEnabled = true;
		Intent intent = getIntent();
		// The key is checked explicitly because getLong falls back to 0, which would make a
		// missing id look like a real one.
		if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("ARG_DEAL_SEQUENCE_ID")) {
			dealSequenceId = intent.getExtras().getLong("ARG_DEAL_SEQUENCE_ID");
		} else {
			dealSequenceId = null;
		}

		getSupportActionBar().setTitle("");

		FragmentController root = mFragments;
		// On a restore the fragment manager brings back the earlier fragment, so a new one is made
		// only on first creation.
		if (savedInstanceState == null) {
			// During initial setup, plug in the game fragment.
			GameFragment playFragment = new GameFragment();
			Bundle layoutArgs = new Bundle();
			layoutArgs.putInt("layoutId", R.layout.table_layout_double_row_hand);
			playFragment.setArguments(layoutArgs);

			// mArguments is the bundle just set, so the id joins layoutId in the same arguments.
			Bundle args = playFragment.mArguments;
			if (dealSequenceId != null) {
				args.putLong("ARG_DEAL_SEQUENCE_ID", dealSequenceId);
			}
			FragmentManager manager = root.getSupportFragmentManager();
			BackStackRecord transaction = new BackStackRecord(manager);
			transaction.replace(R.id.content_container, playFragment, null);
			// commitAllowingStateLoss commits even after state has been saved, where commit would
			// throw.
			transaction.commitAllowingStateLoss();
			// Executing pending transactions forces the fragment to start up before using findFragment.
			FragmentManager fm = root.getSupportFragmentManager();
			fm.execPendingActions(true);
			fm.forcePostponedTransactions();
		}

		// Runs on both paths: after first creation it finds the fragment committed above, and
		// after a restore it finds the one the fragment manager re-created.
		gameFragment = (GameController) root.getSupportFragmentManager().findFragmentById(R.id.content_container);

		offerAchievements = true;

		DialogUtils.showDialog(this, getString(R.string.tip_prompt_release_notes_version),
				R.string.tip_prompt_release_notes_title, R.string.tip_prompt_release_notes);
		this.previousPlayerNames = FiveHundredApplication.appPreferences.getPlayerNames();
		this.previousHandDisplay = FiveHundredApplication.appPreferences.getHandDisplay();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.play_activity, menu);

		menu.findItem(R.id.action_hint).setVisible(
				FiveHundredApplication.appPreferences.prefs.getBoolean("showHintMenuItem", true));
		menu.findItem(R.id.action_undo).setVisible(
				FiveHundredApplication.appPreferences.prefs.getBoolean("showUndoMenuItem", true));

		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				result = true;
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		MenuDelegate delegate = new MenuDelegate(this, MainPreferencesActivity.class);
		// Items the shared MenuDelegate recognises are handled first; only the rest reach the
		// checks below.
		if (delegate.handleSelection(this, item)) {
			// handled by the delegate
			result = true;
		} else {
			int id = item.getItemId();
			if (id == R.id.action_new_game) {
				// prompt new game!
				Analytics.getInstance().logEvent("menu_new_game");
				AlertBuilder builder = new AlertBuilder(this);
				builder.setTitle(R.string.prompt_new_game_title);
				builder.setMessage(R.string.prompt_new_game_message);
				// The new-game prompt can be left only through its yes or no button, since both
				// the builder and the dialog are made non-cancelable.
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.generic_yes, new MultiActionClickListener(4, this));
				builder.setNegativeButton(R.string.generic_no, new DialogDismissListener(5));
				Dialog dlg = builder.create();
				dlg.setCancelable(false);
				dlg.show();
				result = true;
			} else if (id == android.R.id.home) {
				Analytics.getInstance().logEvent("menu_home");
				finish();
				result = true;
			} else if (id == R.id.action_play_exit) {
				Analytics.getInstance().logEvent("menu_exit");
				finish();
				result = true;
			} else if (id == R.id.action_statistics) {
				Analytics.getInstance().logEvent("menu_statistics");
				FiveHundredApplication application = FiveHundredApplication.instance;
				Intent intent = new Intent(application, StatisticsActivity.class);
				startActivity(intent);
				result = true;
			} else {
				result = super.onOptionsItemSelected(item);
			}
		}
		return result;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Rebuilds the menu so the hint and undo visibility picks up preference changes made on
		// other screens.
		invalidateOptionsMenu();
	}

	@Override
	public final void applySettingsChanges() {
		super.applySettingsChanges();

		// Check if the player names or the hand display changed. If so, then recreate.
		boolean recreate = !FiveHundredApplication.appPreferences.getPlayerNames().equals(this.previousPlayerNames);
		if (!recreate && FiveHundredApplication.appPreferences.getHandDisplay() != this.previousHandDisplay) {
			recreate = true;
		}
		if (recreate) {
			recreate();
		}
	}

	/** The game's turn loop is stopped while the screen is not in front. */
	public final boolean isPaused() {
		return gameFragment == null || gameFragment.isStopped();
	}

	/** How long the seat whose move is shown took over it, for the crash log. */
	public final void updateMoveTime(long startTime) {
		// Stores the elapsed milliseconds under moveTimeMs; a start 1500 ms ago records 1500.
		ActionBarController.setCustomKey(System.currentTimeMillis() - startTime, "moveTimeMs");
	}

	public final void onHintTaskFinished(long timeoutMs) {
		if (gameFragment != null)
			gameFragment.onHintTaskFinished(timeoutMs);
	}
}
