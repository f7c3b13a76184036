/*
 * Fragment that holds the win-animation views and tracks the animation through state: INIT, then
 * ANIMATING, then CANCELLED or FINISHED. Pausing while ANIMATING removes the views and sets
 * CANCELLED, so a finish step still waiting in the queue will not run its callback.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briteren.android.fivehundred.R;

import app.telemetry.ActionBarController;
import logging.Logger;

import java.util.ArrayList;

public class WinAnimationFragment extends androidx.fragment.app.Fragment {
	public static final Logger logger = Logger.create();

	public AnimationState state;

	public ViewGroup container;
	public ViewGroup deckView;
	public ArrayList pendingViews;
	public ArrayList animatingViews;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state = AnimationState.INIT;
		// The animating list exists from onCreate, so clearing it is valid before any view is
		// added.
		animatingViews = new ArrayList();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// inflate the layout
		View view = inflater.inflate(R.layout.win_animation_fragment, container, false);
		this.container = (ViewGroup)view.findViewById(R.id.win_animation_container);
		deckView = (ViewGroup)view.findViewById(R.id.win_animation_deck);
		return view;
	}

	@Override
	public final void onPause() {
		// Setting mCalled directly passes the Fragment check that an overridden lifecycle method
		// called through to the superclass.
		mCalled = true;
		ActionBarController.log("onPause");
		ActionBarController.log("cancelAnimation, state:  " + state);
		// Only a running animation is cancelled; in INIT or FINISHED, pausing leaves the state
		// unchanged.
		if (state == AnimationState.ANIMATING) {
			clearAnimatingViews();
			state = AnimationState.CANCELLED;
		}
	}

	@Override
	public final void onResume() {
		mCalled = true;
		ActionBarController.log("onResume");
	}

	/**
	 * Removes each view from container, which is set in onCreateView, so this needs the view to
	 * have been created.
	 */
	public final void clearAnimatingViews() {
		for (View animatingView : (ArrayList<View>) animatingViews) {
			View view = animatingView;
			view.clearAnimation();
			container.removeView(view);
		}
		// The list is cleared after the loop, not during it, which avoids changing the list while
		// iterating over it.
		animatingViews.clear();
	}
}
