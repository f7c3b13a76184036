/*
 * A fragment showing a scrolling list of round scores and two overall partnership totals, both
 * taken from serialized arguments, with an OK button wired to TableClickListener mode 6.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PartnershipScoresFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArrayList arrayList = (ArrayList) mArguments.getSerializable("ROUND_SCORES_PARCELABLE");
        // Must hold at least two Integer entries, with indexes 0 and 1 shown as the two overall
        // scores; fewer entries cause an IndexOutOfBoundsException below.
        List list = (ArrayList) mArguments.getSerializable("TOTAL_SCORE_PARCELABLE");
        // An empty round list gets one null entry so the list has a row to show, which means
        // ScoresAdapter receives a null item.
        if (arrayList.size() == 0) {
            arrayList.add(null);
        }
        View inflate = layoutInflater.inflate(com.briteren.android.fivehundred.R.layout.scores_prompt_partnership, viewGroup, false);
        ListView listView = (ListView) inflate.findViewById(com.briteren.android.fivehundred.R.id.list_view);
        ArrayAdapter scoresAdapter = new ScoresAdapter(this, getActivity(), com.briteren.android.fivehundred.R.layout.scores_prompt_partnership_list_view_row, arrayList, 1);
        listView.setAdapter(scoresAdapter);
        // Selects the last row so the latest round is in view; with the single padded row, this
        // selects index 0.
        listView.setSelection(scoresAdapter.getCount() - 1);
        ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.overall_score0)).setText(Integer.toString(((Integer) list.get(0)).intValue()));
        ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.overall_score1)).setText(Integer.toString(((Integer) list.get(1)).intValue()));
        inflate.findViewById(com.briteren.android.fivehundred.R.id.scores_partnership_ok).setOnClickListener(new TableClickListener(6, this));
        return inflate;
    }
}
