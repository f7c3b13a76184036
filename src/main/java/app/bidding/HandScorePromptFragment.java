/*
 * Shows the end-of-hand result from three arguments: the contract, tricks taken and scores, with
 * index 0 for north-south and 1 for east-west. onCreate reads them from the argument bundle, so
 * setArguments must come first, and onCreateView fills the layout from them. A void contract shows
 * only a passed-out or misdeal message and hides the details and review button. Otherwise the
 * declarer's side decides whether the screen reports made, set or slam. Both buttons get a
 * PromptClickListener whose action code picks continue or play review.
 */
package app.bidding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bridge.contract.BoardResult;
import bridge.contract.Outcome;

import com.briteren.android.fivehundred.R;

import java.util.ArrayList;

public class HandScorePromptFragment extends Fragment {
    public static final String TAG = "HandScorePromptFragment";
    public static final String ARG_SCORES = "ARG_SCORES";
    public static final String ARG_TRICKS_TAKEN = "ARG_TRICKS_TAKEN";
    public static final String ARG_CONTRACT = "ARG_CONTRACT";

    /**
     * These codes must match PromptClickListener, where 0 continues and any other value opens the
     * play review.
     */
    private static final int ACTION_CONTINUE = 0;
    private static final int ACTION_SHOW_PLAY_REVIEW = 1;
    public ArrayList<Integer> scores;
    public ArrayList<Integer> tricksTaken;
    public BoardResult contract;

    public HandScorePromptFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set; a fragment created without them would fail here with a null
        // bundle.
        Bundle b = getArguments();
        scores = b.getIntegerArrayList(ARG_SCORES);
        tricksTaken = b.getIntegerArrayList(ARG_TRICKS_TAKEN);
        contract = (BoardResult)b.getSerializable(ARG_CONTRACT);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.hand_score_prompt, container, false);
        
        View button = view.findViewById(R.id.hand_over_continue_button);
        button.setOnClickListener(new PromptClickListener(this, ACTION_CONTINUE));
        button = view.findViewById(R.id.hand_over_play_review_button);
        button.setOnClickListener(new PromptClickListener(this, ACTION_SHOW_PLAY_REVIEW));

        // The passed-out text is used only for PASSED_OUT; every other void outcome shows the
        // misdeal text.
        if (contract.isVoid()) {
            view.findViewById(R.id.hand_score_details).setVisibility(View.GONE);
            view.findViewById(R.id.hand_score_passed_out).setVisibility(View.VISIBLE);
            view.findViewById(R.id.hand_over_play_review_button).setVisibility(View.GONE);
            TextView handOverPassedOut = (TextView) view.findViewById(R.id.hand_score_passed_out);
            handOverPassedOut.setText(
                    contract.outcome == Outcome.PASSED_OUT
                            ? R.string.generic_passed_out
                            : R.string.generic_misdeal);
        } else {
            view.findViewById(R.id.hand_score_details).setVisibility(View.VISIBLE);
            view.findViewById(R.id.hand_score_passed_out).setVisibility(View.GONE);
            view.findViewById(R.id.hand_over_play_review_button).setVisibility(View.VISIBLE);

            // isNullo gives 0 needed tricks. Otherwise the bid level is needed, and it is
            // shown only on the declarer's side, with the other side left blank.
            int tricksNeeded = contract.isNullo() ? 0 : contract.bid.level;
            int points;
            int tricks;
            // Points and tricks are taken from the declarer's side of the two lists.
            if (contract.declarer.isNorthSouth()) {
                points = scores.get(0);
                tricks = tricksTaken.get(0);
            } else {
                points = scores.get(1);
                tricks = tricksTaken.get(1);
            }

            TextView successFailure = view.findViewById(R.id.hand_score_prompt_success_failure);
            View slam = view.findViewById(R.id.hand_score_prompt_slam);
            // A positive score counts as made; zero or negative counts as set.
            if (points > 0) {
                successFailure.setVisibility(View.VISIBLE);
                successFailure.setText(R.string.hand_score_prompt_contract_made);
                // Ten tricks shows the slam view in place of the made text; for example, declarer
                // east-west with scores [30, 520] and tricks [0, 10] gives points 520 and tricks
                // 10, so slam.
                if (tricks == 10) {
                    slam.setVisibility(View.VISIBLE);
                    successFailure.setVisibility(View.GONE);
                } else {
                    slam.setVisibility(View.GONE);
                }
            } else {
                slam.setVisibility(View.GONE);
                successFailure.setVisibility(View.VISIBLE);
                successFailure.setText(R.string.hand_score_prompt_contract_set);
            }

            if (contract.declarer.isNorthSouth()) {
                TextView handOverNsTricks = view.findViewById(R.id.hand_score_prompt_north_south_tricks_needed);
                handOverNsTricks.setText(Integer.toString(tricksNeeded));
                handOverNsTricks = view.findViewById(R.id.hand_score_prompt_east_west_tricks_needed);
                handOverNsTricks.setText("");
            } else {
                TextView handOverNsTricks = view.findViewById(R.id.hand_score_prompt_north_south_tricks_needed);
                handOverNsTricks.setText("");
                handOverNsTricks = view.findViewById(R.id.hand_score_prompt_east_west_tricks_needed);
                handOverNsTricks.setText(Integer.toString(tricksNeeded));
            }
            // Tricks taken and points are shown for both sides whoever declared.
            TextView handOverNsTricks = view.findViewById(R.id.hand_score_prompt_north_south_tricks_taken);
            handOverNsTricks.setText(Integer.toString(tricksTaken.get(0)));
            handOverNsTricks = view.findViewById(R.id.hand_score_prompt_east_west_tricks_taken);
            handOverNsTricks.setText(Integer.toString(tricksTaken.get(1)));
            TextView handOverNsPoints = view.findViewById(R.id.hand_score_prompt_north_south_points);
            handOverNsPoints.setText(Integer.toString(scores.get(0)));
            handOverNsPoints = view.findViewById(R.id.hand_score_prompt_east_west_points);
            handOverNsPoints.setText(Integer.toString(scores.get(1)));
        }

        return view;
    }
}
