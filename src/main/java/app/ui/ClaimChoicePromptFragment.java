/*
 * A prompt fragment that asks the player to accept or reject another player's claim. onCreateView
 * fills the title from the ARG_NAME argument and wires the accept and reject buttons to
 * ClaimClickListener modes 0 and 1, which call respondToClaim with true and false. respondToClaim
 * removes this fragment in a new back-stack transaction, then submits a claimAccept or claimReject
 * move to the parent game fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bidding.GameFragment;
import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.MoveType;

public class ClaimChoicePromptFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the inflated view is returned for the fragment manager to
        // attach.
        View inflate = layoutInflater.inflate(com.briteren.android.fivehundred.R.layout.claim_choice_prompt, viewGroup, false);
        ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_prompt_title)).setText(getResources().getString(com.briteren.android.fivehundred.R.string.claim_claims, mArguments.getString("ARG_NAME")));
        inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_prompt_accept).setOnClickListener(new ClaimClickListener(this, 0));
        inflate.findViewById(com.briteren.android.fivehundred.R.id.claim_prompt_reject).setOnClickListener(new ClaimClickListener(this, 1));
        return inflate;
    }

    /**
     * Does nothing unless getActivity() and mParentFragment are both non-null; otherwise removes
     * this prompt first, then submits the answer.
     */
    public final void respondToClaim(boolean b) {
        if (getActivity() != null) {
            if (mParentFragment != null) {
                androidx.fragment.app.FragmentManager transaction = mFragmentManager;
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state has been saved; the change is then lost if that state is restored.
                androidx.fragment.app.BackStackRecord transaction2 = new androidx.fragment.app.BackStackRecord(transaction);
                transaction2.remove(this);
                transaction2.commitAllowingStateLoss();

                // mParentFragment must be a GameFragment here, or the cast throws.
                GameFragment gameFragment = (GameFragment) (PromptHost) mParentFragment;
                MoveType moveType;

                // b is true from the accept button and gives claimAccept; false, from the reject
                // button, gives claimReject.
                if (b) {
                    moveType = MoveType.claimAccept;
                } else {
                    moveType = MoveType.claimReject;
                }
                int playerIndex = gameFragment.getCurrentPlayerIndex();
                // The current player answers at the claim's step.
                gameFragment.submitMove(new ActionMove(playerIndex, gameFragment.gameState.step, moveType));
            }
        }
    }
}
