/*
 * Handles clicks on the two buttons of the hand score prompt, chosen by the action code it was
 * built with. Code 0 removes the prompt and asks the parent GameController to start the next hand.
 * Any other code calls onDone on the parent, which must implement DoneListener.
 */
package app.bidding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.cards.DoneListener;
import app.cards.GameController;

public final class PromptClickListener implements View.OnClickListener {
    private static final int ACTION_CONTINUE = 0;

    public final int action;
    public final HandScorePromptFragment fragment;

    public PromptClickListener(HandScorePromptFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case ACTION_CONTINUE:
                final HandScorePromptFragment handOverFragment = fragment;
                // The prompt is removed before the next hand starts, so it does not stay above the
                // new deal.
                FragmentManager fragmentManager = handOverFragment.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(handOverFragment);
                transaction.commitAllowingStateLoss();
                Fragment parent;
                // Skips the parent call when the fragment is no longer attached to an activity or
                // has no parent.
                if (handOverFragment.getActivity() != null
                        && (parent = handOverFragment.getParentFragment()) != null)
                    ((GameController) parent).startNextHand();
                break;
            // Every code other than 0 takes this path, which is the play-review action in
            // practice.
            default:
                if (this.fragment.getActivity() != null
                        && this.fragment.getParentFragment() != null)
                    (((DoneListener)this.fragment.getParentFragment())).onDone();
                break;
        }
    }
}
