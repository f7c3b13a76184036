/*
 * Runs the click actions of the table's prompts and hand from one class. kind picks the action,
 * and target holds the object it acts on: a prompt fragment, a SuitChoiceFragment or a HandLayout.
 * Prompts close through dismiss, and kinds 4 and 7 then tell an enclosing GameController to go on.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.cards.GameController;

import cards.Suit;

import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.HandLayout;

/** The app's click handlers, by kind. */
public final class TableClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public TableClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
            case 7: {
                // claim result, pass received: close the prompt, and the game goes on
                Fragment parent = ((Fragment) target).getParentFragment();
                // The parent is read before the prompt is removed, and advance runs only when that
                // parent is a GameController.
                dismiss((Fragment) target);
                if (parent instanceof GameController)
                    ((GameController) parent).advance();
                break;
            }
            case 5:
            case 6:
            case 8:
                // last trick, partnership scores, play log: close the prompt
                dismiss((Fragment) target);
                break;
            case 9: {
                SuitChoiceFragment fragment = (SuitChoiceFragment) target;
                // The suit is looked up by the clicked button's id, and the prompt closes before
                // the listener is told the suit.
                Suit suit = (Suit) SuitChoiceFragment.suitButtonIds.get(view.getId());
                dismiss(fragment);
                fragment.suitChoiceListener.onSuitChosen(suit);
                break;
            }
            case 10: {
                // a card of the hand: select it (up to the number the prompt asks for) or unselect it
                HandLayout layout = (HandLayout) target;
                CardView card = (CardView) view;
                // Counts the cards already selected. For example, with pendingCount 2 and two
                // cards selected, a click on an unselected card changes nothing, while a click on
                // a selected card still unselects it.
                int selected = 0;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    if (((CardView) layout.getChildAt(i)).selected) {
                        selected++;
                    }
                }
                if (card.selected) {
                    card.setCardSelected(false);
                } else if (selected < layout.pendingCount) {
                    card.setCardSelected(true);
                }
                layout.requestLayout();
                // The listener gets the whole selection after every click, even a click that
                // changed nothing.
                if (layout.selectionListener != null) {
                    layout.selectionListener.onSelected(layout.getSelectedCards());
                }
                break;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /**
     * Does nothing when the fragment has no manager. Otherwise it removes the fragment in a new
     * transaction, committed even after the state has been saved.
     */
    static void dismiss(Fragment fragment) {
        if (fragment.mFragmentManager != null) {
            BackStackRecord transaction = new BackStackRecord(fragment.mFragmentManager);
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
