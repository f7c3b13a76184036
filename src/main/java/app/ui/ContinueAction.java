/*
 * A debounced click action shared by two prompts, which picks its work by branch. Branch 0 removes
 * a SportKittyContinuePromptFragment and resumes the game through its controller's owner. Any
 * other branch submits a null bid on a BidPromptFragment. The stored fragment must be of the type
 * its branch casts to.
 */
package app.ui;

import app.bidding.BidPromptFragment;
import app.cards.DebouncedClickListener;

public final class ContinueAction extends DebouncedClickListener {
    public final androidx.fragment.app.Fragment fragment;
    public final int branch;

    public ContinueAction(int branch, androidx.fragment.app.Fragment fragment) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick() {
        switch (branch) {
            case 0:
                SportKittyContinuePromptFragment sportKittyFragment = (SportKittyContinuePromptFragment) fragment;

                // The prompt is removed even when getActivity() or mParentFragment is null; the
                // game continues only when both are set, and controller must then be non-null.
                androidx.fragment.app.FragmentManager transaction = sportKittyFragment.mFragmentManager;
                // commitAllowingStateLoss allows the removal even after the activity's state has
                // been saved.
                androidx.fragment.app.BackStackRecord transaction2 = new androidx.fragment.app.BackStackRecord(transaction);
                transaction2.remove(sportKittyFragment);
                transaction2.commitAllowingStateLoss();

                if (sportKittyFragment.getActivity() != null) {
                    if (sportKittyFragment.mParentFragment != null) {
                        sportKittyFragment.controller.owner.continueGame();
                    }
                }
                return;
            // Any branch other than 0 lands here; submitBid receives null, and BidPromptFragment
            // decides what that means.
            default: {
                BidPromptFragment bidFragment = (BidPromptFragment) fragment;
                bidFragment.submitBid(null);
                return;
            }
        }
    }
}
