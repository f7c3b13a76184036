/*
 * Drives a card-selection step between hands. showPrompt points the hand layout at the allowed
 * cards and a selection handler, then installs a prompt fragment under a fixed tag. While cards
 * are picked, updatePrompt shows either a count hint or the continue button, depending on whether
 * the selected count lies within minCards..maxCards. confirmSelection reports the chosen cards to
 * the listener only when the count is in range, while cancel resets the hand without reporting
 * anything. updatePrompt and confirmSelection find the fragment again by its tag, so showPrompt
 * must run first.
 */
package app.cards;

import android.os.Bundle;
import android.view.View;

import app.bridge2.ActionHandler;
import cards.Cards;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.fivehundred.R;

import java.util.List;

/**
 * Prompts the user to select between a minimum and a maximum number of cards,
 * shows a prompt fragment between the hands and reports the confirmed selection
 * to a listener.
 */
public final class BetweenHandsPrompt {

    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final int containerId;
    public final HandLayout handLayout;
    public final List cards;
    public final int line1ResId;
    public final int line2ResId;
    public final int validInfoResId;
    public final int minCards;
    public final int maxCards;
    public final Cards selection;
    public final SelectionListener listener;
    public boolean selectionPending = false;

    public BetweenHandsPrompt(androidx.fragment.app.FragmentManager fragmentManager,
                               HandLayout handLayout,
                               List cards,
                               int line1ResId,
                               int line2ResId,
                               int validInfoResId,
                               int minCards,
                               int maxCards,
                               Cards selection,
                               ConfirmingMoveListener listener) {
        this.fragmentManager = fragmentManager;
        // The container is fixed here and is not taken from the caller.
        this.containerId = R.id.between_hands_fragment_container;
        this.handLayout = handLayout;
        this.cards = cards;
        this.line1ResId = line1ResId;
        this.line2ResId = line2ResId;
        this.validInfoResId = validInfoResId;
        this.minCards = minCards;
        this.maxCards = maxCards;
        this.selection = selection;
        this.listener = listener;
    }

    /**
     * An exact count (min equal to max) from 1 to 10 picks the matching "select N cards" string. A
     * range, or an exact count outside 1..10, falls back to the generic string. Example: min 3,
     * max 3 gives the three-card text; min 2, max 3 gives the generic one.
     */
    public final int getPassInfoResId() {
        if (maxCards != minCards) {
            return R.string.pass_dialog_info_select_cards;
        }
        if (minCards == 1) return R.string.pass_dialog_info_select_one_card;
        if (minCards == 2) return R.string.pass_dialog_info_select_two_cards;
        if (minCards == 3) return R.string.pass_dialog_info_select_three_cards;
        if (minCards == 4) return R.string.pass_dialog_info_select_four_cards;
        if (minCards == 5) return R.string.pass_dialog_info_select_five_cards;
        if (minCards == 6) return R.string.pass_dialog_info_select_six_cards;
        if (minCards == 7) return R.string.pass_dialog_info_select_seven_cards;
        if (minCards == 8) return R.string.pass_dialog_info_select_eight_cards;
        if (minCards == 9) return R.string.pass_dialog_info_select_nine_cards;
        if (minCards == 10) return R.string.pass_dialog_info_select_ten_cards;
        return R.string.pass_dialog_info_select_cards;
    }

    public final void updatePrompt() {
        SelectCardsPromptFragment prompt =
                (SelectCardsPromptFragment) this.fragmentManager.findFragmentByTag("SelectCardsPromptFragment");
        int numCards = this.handLayout.getSelectedCards().count;
        // The count is in range when minCards <= count <= maxCards. With min 2 and max 3, one
        // selected card shows the hint and hides the button, while two or three hide the hint and
        // show the button labelled validInfoResId. A resource id of -1 means no text, so that view
        // is hidden. The ids are stored on the fragment as well as applied to its views.
        if (numCards > this.maxCards || numCards < this.minCards) {
            int infoResId = getPassInfoResId();
            prompt.infoResId = infoResId;
            if (infoResId != -1) {
                prompt.promptInfoView.setVisibility(View.VISIBLE);
                prompt.promptInfoView.setText(infoResId);
            } else {
                prompt.promptInfoView.setVisibility(View.INVISIBLE);
            }
            prompt.buttonResId = -1;
            prompt.continueButton.setVisibility(View.INVISIBLE);
        } else {
            prompt.infoResId = -1;
            prompt.promptInfoView.setVisibility(View.INVISIBLE);
            prompt.buttonResId = this.validInfoResId;
            int resId = this.validInfoResId;
            if (resId != -1) {
                prompt.continueButton.setVisibility(View.VISIBLE);
                prompt.continueButton.setText(resId);
            } else {
                prompt.continueButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void showPrompt() {
        // The hand layout gets this prompt as its selection handler, plus maxCards and the allowed
        // cards, before it is redimmed. This lets the hand match the prompt that is about to
        // appear.
        ActionHandler selectionCallback = new ActionHandler(16, this);
        this.handLayout.selectionListener = selectionCallback;
        this.handLayout.pendingCount = this.maxCards;
        this.handLayout.playableCards = this.cards;
        this.handLayout.updateDimmedCards();
        int infoResId = getPassInfoResId();
        androidx.fragment.app.Fragment prompt = new SelectCardsPromptFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_LINE1", this.line1ResId);
        args.putInt("ARG_LINE2", this.line2ResId);
        args.putInt("ARG_INFO", infoResId);
        // The button starts with no label (-1); updatePrompt decides whether it appears.
        args.putInt("ARG_BUTTON", -1);
        prompt.setArguments(args);
        androidx.fragment.app.FragmentManager fm = this.fragmentManager;
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
        transaction.replace(this.containerId, prompt, "SelectCardsPromptFragment");
        transaction.commitAllowingStateLoss();
        // Running pending transactions now makes the replace finish at once, so the
        // findFragmentByTag call in updatePrompt sees the new fragment.
        fm.execPendingActions(true);
        fm.forcePostponedTransactions();
        updatePrompt();
    }

    /** Takes the prompt away without a selection; the hand takes no more cards. */
    public final void cancel() {
        androidx.fragment.app.Fragment prompt = this.fragmentManager.findFragmentByTag("SelectCardsPromptFragment");
        // The prompt may already be gone, so a missing fragment is skipped, but the hand is reset
        // either way.
        if (prompt != null) {
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(this.fragmentManager);
            transaction.remove(prompt);
            transaction.commitAllowingStateLoss();
        }
        this.handLayout.resetCardStates(true);
    }

    public final void confirmSelection() {
        int numCards = this.handLayout.getSelectedCards().count;
        // An out-of-range count leaves both the prompt and the hand untouched, so a stray confirm
        // does nothing.
        if (numCards < this.minCards || numCards > this.maxCards) return;

        androidx.fragment.app.Fragment prompt =
                (SelectCardsPromptFragment) this.fragmentManager.findFragmentByTag("SelectCardsPromptFragment");
        androidx.fragment.app.FragmentManager fm = prompt.mFragmentManager;
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
        transaction.remove(prompt);
        transaction.commitAllowingStateLoss();

        // The selection is read here and handed to the listener only after the prompt is removed
        // and the hand is reset.
        Cards selected = this.handLayout.getSelectedCards();
        this.handLayout.resetCardStates(true);
        this.listener.onSelected(selected);
    }
}
