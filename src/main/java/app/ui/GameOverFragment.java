/*
 * Shows the game-over prompt. The winner line, the optional score line and the continue-only flag
 * come from the fragment arguments, and the two buttons get BooleanClickListener with tags 0 and
 * 1. When ARG_SHOW_ANIMATION is set, onStart puts a WinAnimationFragment into the win container
 * and posts its start with the parsed cards and the duration. finishGame removes the prompt
 * through the fragment manager. Once per instance, guarded by actionTaken, it then either restarts
 * the play activity on a cleared task or finishes the host activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import analytics.Analytics;

import anim.AnimationStarter;

import app.bridge.TaskRunnable;

import app.bidding.GameFragment;

import cards.Cards;

import com.briteren.android.cards.PlayActivity;
import com.briteren.android.fivehundred.R;

import java.util.ArrayList;

public class GameOverFragment extends androidx.fragment.app.Fragment {

	public static final int INITIAL_VALUE;

	/**
	 * Set by the first navigating call of finishGame, so repeated taps restart or close the
	 * activity only once. onCreate resets it for each new creation.
	 */
	public boolean actionTaken = false;

	static {
		INITIAL_VALUE = 0;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionTaken = false;
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.game_over_prompt, container, false);
		// One listener class serves both buttons: tag 0 marks play-again and tag 1 marks
		// main-menu.
		view.findViewById(R.id.game_over_play_again).setOnClickListener(new BooleanClickListener(this, 0));
		view.findViewById(R.id.game_over_main_menu).setOnClickListener(new BooleanClickListener(this, 1));
		// With the continue-only flag, play-again is made INVISIBLE rather than GONE, so it still
		// takes its space. The main-menu button is relabelled to continue.
		if (mArguments.getBoolean("ARG_SHOW_CONTINUE_BUTTON_ONLY")) {
			view.findViewById(R.id.game_over_play_again).setVisibility(View.INVISIBLE);
			((Button) view.findViewById(R.id.game_over_main_menu)).setText(R.string.generic_continue);
		}
		return view;
	}

	@Override
	public final void onStart() {
		// Sets the flag that androidx checks after onStart returns, in place of calling
		// super.onStart().
		mCalled = true;
		String line1 = mArguments.getString("ARG_GAME_OVER_WINNER_LINE");
		((TextView) mView.findViewById(R.id.game_over_line1)).setText(line1);
		String scores = mArguments.getString("ARG_GAME_OVER_SCORE_LINE");
		TextView scoresView = (TextView) mView.findViewById(R.id.game_over_scores);
		// A missing score line hides the view but keeps its space. Otherwise the view is made
		// visible again, because an earlier start may have hidden it.
		if (scores == null) {
			scoresView.setVisibility(View.INVISIBLE);
		}
		else {
			scoresView.setVisibility(View.VISIBLE);
			scoresView.setText(scores);
		}
		boolean showAnimation = mArguments.getBoolean("ARG_SHOW_ANIMATION");
		if (showAnimation) {
			// Bundle.getInt returns 0 when ARG_DURATION is absent.
			int seconds = mArguments.getInt("ARG_DURATION");
			// ARG_CARDS is parsed into a Cards and copied to a list for the animation.
			Cards cards = new Cards(mArguments.getString("ARG_CARDS"));
			ArrayList cardList = new ArrayList<>(cards);
			WinAnimationFragment animationFragment = new WinAnimationFragment();
			androidx.fragment.app.FragmentManager manager = mFragmentManager;
			androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
			// Replace removes any fragment already in the container, so a repeated onStart does
			// not stack animations.
			transaction.replace(R.id.win_animation_container, animationFragment, "WinAnimationFragment");
			// The commit goes through even after state has been saved, but then it may not survive
			// a state restore.
			transaction.commitAllowingStateLoss();
			// Posted after the commit, which only schedules the transaction, so the start runs
			// later on the main thread.
			mView.post(new AnimationStarter(animationFragment, cardList, seconds, 2));
			// The host activity must be a BaseGameActivity, or this cast throws.
			Activity activity = (BaseGameActivity) getActivity();
			activity.runOnUiThread(new TaskRunnable(this, 16, activity));
		}
	}

	/**
	 * Returns early unless getActivity() and mParentFragment are both non-null. The prompt is
	 * removed on every call, but the navigation below runs only once.
	 */
	public final void finishGame(boolean playAgain) {
		if (getActivity() != null) {
			if (mParentFragment != null) {
				androidx.fragment.app.FragmentManager manager = mFragmentManager;
				androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
				transaction.remove(this);
				transaction.commitAllowingStateLoss();
				if (!actionTaken) {
					actionTaken = true;
					// The parent fragment must be a GameFragment, or this cast throws.
					androidx.fragment.app.Fragment host = (GameFragment) (GameHost) mParentFragment;
					if (playAgain) {
						Analytics.getInstance().logEvent("menu_game_over_play_again");
						PlayActivity activity = (PlayActivity) host.getActivity();
						// Same restart sequence as kind 4 of MultiActionClickListener: saveEnabled
						// is cleared on the current game fragment before relaunching.
						activity.gameFragment.saveEnabled = false;
						Intent intent = new Intent(activity, activity.getClass());
						// NEW_TASK with CLEAR_TOP starts a fresh instance of the same activity
						// class, and the old one is then finished explicitly.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						activity.finish();
					}
					else {
						Analytics.getInstance().logEvent("menu_game_over_main_menu");
						host.getActivity().finish();
					}
				}
			}
		}
	}

}
