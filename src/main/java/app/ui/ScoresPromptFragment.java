/*
 * Builds a scores screen from fragment arguments: a list of per-round scores shown through
 * ScoresAdapter, the four player names and four overall totals, plus an OK button wired to a
 * FragmentClickListener. The list is scrolled to its last row so that the newest round is visible.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.bridge.FragmentClickListener;
import cards.Direction;

import com.briteren.android.fivehundred.R;

import java.util.ArrayList;
import java.util.List;

public class ScoresPromptFragment extends androidx.fragment.app.Fragment {
  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The round and total lists are read as Serializable; if a key is missing, the null result
    // fails at the size check or at the first get.
    ArrayList scoreList =
        (ArrayList) mArguments.getSerializable("ROUND_SCORES_PARCELABLE");
    ArrayList<Integer> overallScoreList =
        (ArrayList<Integer>) mArguments.getSerializable("TOTAL_SCORE_PARCELABLE");
    if (scoreList.size() == 0) {
      // Make sure there's at least one row.
      Integer nullInteger = null;
      scoreList.add(nullInteger);
    }
    View view = inflater.inflate(R.layout.scores_prompt_individual, container, false);
    ArrayAdapter scoreAdapter =
        new ScoresAdapter(
            this, getActivity(), R.layout.scores_prompt_individual_list_view_row, scoreList, 0);
    ListView scores = view.findViewById(R.id.list_view);
    scores.setAdapter(scoreAdapter);
    // Jumps to the newest round at the end of the list; padding an empty list keeps the list size
    // at least 1.
    scores.setSelection(scoreAdapter.getCount() - 1);

    // Player names, then the overall scores below them.
    List<String> playerNames = mArguments.getStringArrayList("PLAYER_NAMES_PARCELABLE");
    TextView nameCol0 = view.findViewById(R.id.scores_dialog_individual_south_name);
    // Names are indexed by Direction ordinal, so the list needs at least one entry for each
    // Direction, stored in Direction order.
    nameCol0.setText(playerNames.get(Direction.SOUTH.ordinal()));
    TextView nameCol1 = view.findViewById(R.id.scores_dialog_individual_west_name);
    nameCol1.setText(playerNames.get(Direction.WEST.ordinal()));
    TextView nameCol2 = view.findViewById(R.id.scores_dialog_individual_north_name);
    nameCol2.setText(playerNames.get(Direction.NORTH.ordinal()));
    TextView nameCol3 = view.findViewById(R.id.scores_dialog_individual_east_name);
    nameCol3.setText(playerNames.get(Direction.EAST.ordinal()));
    TextView scoreCol0 = view.findViewById(R.id.overall_score0);
    // Totals use a different index order from the names: the south column shows index 2, west 3,
    // north 0 and east 1, so the totals list must hold at least four entries in that order.
    scoreCol0.setText(Integer.toString(overallScoreList.get(2)));
    TextView scoreCol1 = view.findViewById(R.id.overall_score1);
    scoreCol1.setText(Integer.toString(overallScoreList.get(3)));
    TextView scoreCol2 = view.findViewById(R.id.overall_score2);
    scoreCol2.setText(Integer.toString(overallScoreList.get(0)));
    TextView scoreCol3 = view.findViewById(R.id.overall_score3);
    scoreCol3.setText(Integer.toString(overallScoreList.get(1)));

    View button = view.findViewById(R.id.scores_individual_ok);
    button.setOnClickListener(new FragmentClickListener(5, this));
    return view;
  }
}
