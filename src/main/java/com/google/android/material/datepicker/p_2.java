package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.bidding.GameFragment;
import app.cards.GameController;
import app.ui.SuitChoiceFragment;

import cards.Suit;

import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.HandLayout;

import java.util.ArrayList;

/**
 * The play screen's click listeners, by kind: the prompts' buttons (4 claim result, 5 last trick,
 * 6 partnership scores, 7 passed cards, 8 play log, 9 suit choice) and a tap on a card of a hand
 * (10).
 */
public final class p_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
            case 7:
                // A continue button: the prompt goes and the game goes on.
            {
                Fragment parent = remove((Fragment) target);
                if (parent instanceof GameController)
                    ((GameController) parent).advance();
                break;
            }
            case 9: {
                SuitChoiceFragment fragment = (SuitChoiceFragment) target;
                Suit suit = (Suit) SuitChoiceFragment.suitButtonIds.get(view.getId());
                Fragment parent = remove(fragment);
                if (parent instanceof GameFragment && fragment.suitChoiceListener != null)
                    fragment.suitChoiceListener.onSuitChosen(suit);
                break;
            }
            case 10: {
                HandLayout hand = (HandLayout) target;
                CardView card = (CardView) view;
                if (!card.selectable || hand.activeCard == null)
                    return;
                // With one card to choose, a tap moves the choice; otherwise a tap adds a card
                // until the count is reached, and a second tap takes it back.
                if (!card.selected && hand.pendingCount == 1)
                    hand.setSelectedCards(new ArrayList<>());
                else if (!card.selected && hand.getSelectedCards().count >= hand.pendingCount)
                    return;
                card.setCardSelected(!card.selected);
                hand.requestLayout();
                hand.activeCard.onSelected(hand.getSelectedCards());
                break;
            }
            default:
                // 5, 6, 8: a prompt that only shows something closes.
                remove((Fragment) target);
                break;
        }
    }

    /** Takes the prompt away; returns the fragment it was shown in, or null if it was gone. */
    static Fragment remove(Fragment prompt) {
        Fragment parent = prompt.getParentFragment();
        if (prompt.getFragmentManager() == null)
            return null;
        BackStackRecord transaction = new BackStackRecord(prompt.getFragmentManager());
        transaction.g(prompt);
        transaction.d(true);
        return parent;
    }
}
