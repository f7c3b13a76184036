/*
 * Fragment that shows past tricks one at a time. onCreate reads the serialized trick list and the
 * swap flag from the arguments and starts at the newest trick. onCreateView wires up the dismiss
 * and arrow listeners. updateTrickView draws the trick at currentIndex and hides the arrow at each
 * end of the range.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briteren.android.cards.layout.TrickLayout;
import com.briteren.android.fivehundred.R;

import cards.SerializableDealMarker;

import java.util.List;

public class LastTrickFragment extends androidx.fragment.app.Fragment {

	/**
	 * The oldest trick; the backward arrow is hidden here.
	 */
	public static final int START_INDEX = 0;

	public int lastIndex;
	public int currentIndex;
	public List tricks;
	public boolean swapWithPartner;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// read arguments
		tricks = (List)mArguments.getSerializable("ARG_TRICKS");
		swapWithPartner = mArguments.getBoolean("ARG_SWAP_POSITION_WITH_PARTNER");
		// The list must not be empty; an empty list gives index -1, and updateTrickView's get(-1)
		// would throw.
		currentIndex = lastIndex = tricks.size() - 1;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// inflate the layout
		View view = inflater.inflate(R.layout.last_trick_prompt, container, false);

		// The root view and the done button share one listener, so tapping outside the trick also
		// closes the prompt.
		TableClickListener dismissListener = new TableClickListener(5, this);
		view.setOnClickListener(dismissListener);
		view.findViewById(R.id.last_trick_prompt_done_button).setOnClickListener(dismissListener);
		// The trick area has its own click listener, so taps on it are handled there and do not
		// reach the root's dismiss listener.
		view.findViewById(R.id.last_trick_prompt_trick).setOnClickListener(new DummyClickListener());

		// setup left and right arrows
		view.findViewById(R.id.last_trick_prompt_backward_button).setOnClickListener(new CounterClickListener(
				this, view, 0));
		view.findViewById(R.id.last_trick_prompt_forward_button).setOnClickListener(new CounterClickListener(
				this, view, 1));

		updateTrickView(view);
		return view;
	}

	public final void updateTrickView(View view) {
		// display current trick
		TrickLayout trickLayout = view.findViewById(R.id.last_trick_prompt_trick);

		// Passes 2 when swapWithPartner is set and 0 otherwise, together with the player index
		// from the arguments.
		trickLayout.setTrick((SerializableDealMarker)tricks.get(currentIndex), false, swapWithPartner ? 2 : 0, mArguments.getInt("ARG_MY_PLAYER_INDEX"));

		// For example, with 3 tricks, index 0 hides the backward arrow, index 2 hides the forward
		// arrow, and index 1 shows both.
		view.findViewById(R.id.last_trick_prompt_backward_button).setVisibility(currentIndex > START_INDEX ? View.VISIBLE : View.INVISIBLE);
		view.findViewById(R.id.last_trick_prompt_forward_button).setVisibility(currentIndex < lastIndex ? View.VISIBLE : View.INVISIBLE);
	}
}
