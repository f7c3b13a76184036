/*
 * A click handler for the two claim-prompt buttons: mode 0 accepts the claim and any other mode
 * rejects it, both by calling respondToClaim on the stored fragment.
 */
package app.ui;

import android.view.View;

public final class ClaimClickListener implements View.OnClickListener {
    public final int mode;
    public final ClaimChoicePromptFragment claimFragment;

    public ClaimClickListener(ClaimChoicePromptFragment claimFragment, int mode) {
        this.mode = mode;
        this.claimFragment = claimFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                claimFragment.respondToClaim(true);
                return;
            }
            // Any mode other than 0, not just 1, rejects.
            default: {
                claimFragment.respondToClaim(false);
                return;
            }
        }
    }
}
