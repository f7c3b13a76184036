/*
 * A prompt fragment that reports how a claim was answered and offers a continue button. It reads
 * ARG_ACCEPTED and ARG_CLAIM_PLAYER_INDEX from its arguments and the automatic-claim setting from
 * the shared application preferences. It then makes exactly one of two layout sections visible and
 * hides the other. The continue button is wired to TableClickListener mode 4.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cards.Direction;
import com.briteren.android.fivehundred.FiveHundredApplication;

public class ClaimResultPromptFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.briteren.android.fivehundred.R.layout.claim_result_prompt, viewGroup, false);
        boolean z = mArguments.getBoolean("ARG_ACCEPTED");
        Settings preferences = FiveHundredApplication.appPreferences;
        // Bundle.getInt returns 0 when the key is missing, so an absent index is read as player 0.
        int i = mArguments.getInt("ARG_CLAIM_PLAYER_INDEX");
        boolean automaticClaimEnabled = preferences.isAutomaticClaimEnabled();
        // Only an accepted claim with automatic claim enabled gets the detailed section naming the
        // claiming player. A rejected claim, or automatic claim turned off, gets the basic section
        // with the accepted or rejected text.
        if (z && automaticClaimEnabled) {
            inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_result_prompt_basic).setVisibility(View.GONE);
            inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_result_prompt_detailed).setVisibility(View.VISIBLE);
            ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_result_prompt_detailed_line_one)).setText(inflate.getContext().getString(com.briteren.android.fivehundred.R.string.claim_result_player_will, new Object[]{preferences.getPlayerName(Direction.get(i))}));
        } else {
            inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_result_prompt_basic).setVisibility(View.VISIBLE);
            inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_result_prompt_detailed).setVisibility(View.GONE);
            ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_result_prompt_line_two)).setText(z ? com.briteren.android.fivehundred.R.string.claim_accepted : com.briteren.android.fivehundred.R.string.claim_rejected);
        }
        inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_result_prompt_continue).setOnClickListener(new TableClickListener(4, this));
        return inflate;
    }
}
