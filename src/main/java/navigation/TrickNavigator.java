package navigation;

import cards.CardRange;
import cards.Deal;
import cards.Strain;

import java.util.List;

/**
 * A cursor over the card slots of a hand's tricks, four slots to a trick counted from its leader:
 * slot c (1-based) is position (c - 1) % 4 of trick (c - 1) / 4. The seat that sits out (the
 * partner of a nullo declarer) leaves its slot of every trick empty.
 */
public final class TrickNavigator {
    public final Deal deal;
    public final List tricks;
    public final Integer sitOutSeat;
    /** The last slot that holds a card. */
    public final int trickCount;
    public int cursor;

    public TrickNavigator(Deal deal, List tricks, Integer sitOutSeat) {
        this.deal = deal;
        this.tricks = tricks;
        this.sitOutSeat = sitOutSeat;
        int last = 0;
        if (!tricks.isEmpty()) {
            CardRange lastTrick = (CardRange) tricks.get(tricks.size() - 1);
            last = (tricks.size() - 1) * 4 + slotsFor(lastTrick, lastTrick.cards.size());
        }
        this.trickCount = last;
    }

    /** The seat that plays at position pos of the trick. */
    static int seatAt(CardRange trick, int pos) {
        return trick.clockwise ? (trick.leader - pos + 4) % 4 : (trick.leader + pos) % 4;
    }

    /** The number of slots that the first n cards of the trick fill. */
    int slotsFor(CardRange trick, int n) {
        int slots = 0;
        while (n > 0) {
            if (!isSitOut(trick, slots)) {
                n--;
            }
            slots++;
        }
        return slots;
    }

    boolean isSitOut(CardRange trick, int pos) {
        return sitOutSeat != null && seatAt(trick, pos) == sitOutSeat;
    }

    /** Whether the slot at the cursor belongs to the seat that sits out. */
    public boolean isEmptyTrick() {
        if (cursor < 1 || cursor > trickCount) {
            return false;
        }
        return isSitOut((CardRange) tricks.get((cursor - 1) / 4), (cursor - 1) % 4);
    }

    /** The trick at the cursor with the cards played up to the cursor (cursor 0: none of the first). */
    public CardRange currentTrick() {
        if (tricks.isEmpty()) {
            return new CardRange(0, Strain.NOTRUMP, false);
        }
        int index = cursor == 0 ? 0 : (cursor - 1) / 4;
        CardRange trick = (CardRange) tricks.get(index);
        int lastPos = cursor == 0 ? -1 : (cursor - 1) % 4;
        CardRange shown = new CardRange(trick.leader, trick.trump, trick.clockwise);
        for (int pos = 0; pos <= lastPos && shown.cards.size() < trick.cards.size(); pos++) {
            if (!isSitOut(trick, pos)) {
                shown.addCard(trick.cards.get(shown.cards.size()));
            }
        }
        if (shown.cards.size() == trick.cards.size()) {
            shown.winner = trick.winner;
        }
        return shown;
    }
}
