package compare;

import app.cards.CardPosition;

import java.util.Comparator;

/** Kind 5: the dealing order, card by card round the hands (by card index, then hand). */
public final class IndexComparator implements Comparator<CardPosition> {
    public final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CardPosition a, CardPosition b) {
        switch (kind) {
            case 5:
                if (a.cardIndex != b.cardIndex) {
                    return Integer.compare(a.cardIndex, b.cardIndex);
                }
                return Integer.compare(a.handIndex, b.handIndex);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
