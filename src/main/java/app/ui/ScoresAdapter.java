/*
 * List adapter for score rows whose mode picks the fragment type, row layout and column mapping.
 * Mode 0 renders individual scores for a ScoresPromptFragment. Any other mode renders partnership
 * scores for a PartnershipScoresFragment.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.briteren.android.fivehundred.R;

import java.util.ArrayList;
import java.util.List;

public final class ScoresAdapter extends ArrayAdapter {

	public final int mode;
	/**
	 * Must match mode: its activity supplies the inflater, and the cast throws if the type
	 * differs.
	 */
	public final androidx.fragment.app.Fragment fragment;

	public ScoresAdapter(androidx.fragment.app.Fragment fragment, androidx.fragment.app.FragmentActivity context, int layout, ArrayList list, int mode) {
		super(context, layout, list);
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup viewGroup) {
		String str = "-";
		androidx.fragment.app.Fragment fragment = this.fragment;
		switch (mode) {
			case 0:
				LayoutInflater inflater = (LayoutInflater) ((ScoresPromptFragment) fragment).getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Recycled rows are reused, so every text view is set on each call, not only on
				// inflation.
				if (view == null) {
					view = inflater.inflate(R.layout.scores_prompt_individual_list_view_row, viewGroup, false);
				}
				// Items are lists of Integers, and a null item fills every column with a dash. For
				// example, item [10, 20, 3, 4] at position 0 shows 1, 3, 4, 10, 20: columns 1 and
				// 2 come from indexes 2 and 3, and columns 3 and 4 from indexes 0 and 1.
				List item = (List) getItem(position);
				((TextView) view.findViewById(R.id.text0)).setText(item == null ? "-" : Integer.toString(position + 1));
				((TextView) view.findViewById(R.id.text1)).setText(item == null ? "-" : Integer.toString((Integer) item.get(2)));
				((TextView) view.findViewById(R.id.text2)).setText(item == null ? "-" : Integer.toString((Integer) item.get(3)));
				((TextView) view.findViewById(R.id.text3)).setText(item == null ? "-" : Integer.toString((Integer) item.get(0)));
				((TextView) view.findViewById(R.id.text4)).setText(item == null ? "-" : Integer.toString((Integer) item.get(1)));
				break;
			default:
				LayoutInflater inflater2 = (LayoutInflater) ((PartnershipScoresFragment) fragment).getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (view == null) {
					view = inflater2.inflate(R.layout.scores_prompt_partnership_list_view_row, viewGroup, false);
				}
				// Partnership rows show the 1-based position and then indexes 0 and 1. For
				// example, [150, -20] at position 2 shows 3, 150, -20.
				List item2 = (List) getItem(position);
				((TextView) view.findViewById(R.id.text0)).setText(item2 == null ? "-" : Integer.toString(position + 1));
				((TextView) view.findViewById(R.id.text1)).setText(item2 == null ? "-" : Integer.toString((Integer) item2.get(0)));
				((TextView) view.findViewById(R.id.text2)).setText(item2 == null ? str : Integer.toString((Integer) item2.get(1)));
				break;
		}
		return view;
	}

}
