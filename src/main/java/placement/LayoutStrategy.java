package placement;

import cards.Card;
import cards.Direction;

import geometry.CardRect;
import geometry.CardSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans a hand out in a view of the given size. The cards are worked out as the south player sees
 * them (left to right, raised upward) and then turned to the hand's side of the table. Spacings
 * are fractions of a card: minimumSpacing and maximumSpacing bound the step between neighbouring
 * cards (of the card width), middleSpacing is how much of the back row shows above the front row
 * (of the card height). Two rows are taken only when one row would need smaller cards and the back
 * row shows at least as much as the minimum spacing.
 */
public final class LayoutStrategy {
    /** How far a selected card is raised, as a fraction of the card height. */
    public static final float RAISE = 0.2f;

    public final Direction direction;
    public final CardSize size;
    public final float aspectRatio;
    public final float minimumSpacing;
    public final float maximumSpacing;
    public final float middleSpacing;

    public LayoutStrategy(Direction direction, CardSize size, float aspectRatio, float minimumSpacing,
                          float maximumSpacing, float middleSpacing) {
        this.direction = direction;
        this.size = size;
        this.aspectRatio = aspectRatio;
        this.minimumSpacing = minimumSpacing;
        this.maximumSpacing = maximumSpacing;
        this.middleSpacing = middleSpacing;
    }

    public CardLayout createLayout(List<Card> cards) {
        boolean sideways = direction == Direction.EAST || direction == Direction.WEST;
        // length runs along the fan, depth from the middle of the table to the player
        int length = sideways ? size.height : size.width;
        int depth = sideways ? size.width : size.height;
        int n = cards.size();

        float oneRow = cardHeight(depth, 0, length, n);
        int perBackRow = (n + 1) / 2;
        float twoRows = cardHeight(depth, middleSpacing, length, perBackRow);
        boolean twoRowLayout = n > 1 && middleSpacing >= minimumSpacing && twoRows > oneRow;
        float cardHeight = twoRowLayout ? twoRows : oneRow;
        int cardH = Math.max(1, (int) cardHeight);
        int cardW = Math.max(1, (int) (cardHeight * aspectRatio));

        List<CardRect> flat = new ArrayList<>();
        List<CardRect> raised = new ArrayList<>();
        int raise = (int) (RAISE * cardH);
        int frontTop = depth - cardH;
        if (twoRowLayout) {
            int backTop = frontTop - (int) (middleSpacing * cardH);
            place(flat, raised, perBackRow, cardW, cardH, length, backTop, raise);
            place(flat, raised, n - perBackRow, cardW, cardH, length, frontTop, raise);
        } else {
            place(flat, raised, n, cardW, cardH, length, frontTop, raise);
        }
        CardRect[] positions = new CardRect[n];
        CardRect[] raisedPositions = new CardRect[n];
        for (int i = 0; i < n; i++) {
            positions[i] = turn(flat.get(i), length, depth);
            raisedPositions[i] = turn(raised.get(i), length, depth);
        }
        return new CardLayout(new ArrayList<>(cards), positions, raisedPositions,
                sideways ? new CardSize(cardH, cardW) : new CardSize(cardW, cardH));
    }

    /** The largest card height that fits count cards in a row with rows extra rows shown. */
    private float cardHeight(int depth, float rows, int length, int count) {
        float byDepth = depth / (1 + rows + RAISE);
        float byLength = length / (1 + Math.max(count - 1, 0) * minimumSpacing) / aspectRatio;
        return Math.max(0, Math.min(byDepth, byLength));
    }

    /** One row, centred along the fan; the step is as wide as fits, up to the maximum spacing. */
    private void place(List<CardRect> flat, List<CardRect> raised, int count, int cardW, int cardH,
                       int length, int top, int raise) {
        float step = count > 1 ? Math.min(maximumSpacing * cardW, (float) (length - cardW) / (count - 1)) : 0;
        step = Math.max(step, 0);
        int rowLength = cardW + (int) (step * Math.max(count - 1, 0));
        int start = (length - rowLength) / 2;
        for (int i = 0; i < count; i++) {
            int left = start + (int) (step * i);
            flat.add(new CardRect(left, top, left + cardW, top + cardH));
            raised.add(new CardRect(left, top - raise, left + cardW, top - raise + cardH));
        }
    }

    /**
     * Turns a rectangle from the south player's view to the hand's side. Each later card lies on
     * the earlier one so that the earlier card's corner index stays in sight once the card is
     * drawn turned for that side.
     */
    private CardRect turn(CardRect p, int length, int depth) {
        switch (direction) {
            case NORTH:
                return new CardRect(length - p.right, depth - p.bottom, length - p.left, depth - p.top);
            case EAST:
                return new CardRect(p.top, length - p.right, p.bottom, length - p.left);
            case WEST:
                return new CardRect(depth - p.bottom, p.left, depth - p.top, p.right);
            default:
                return p;
        }
    }
}
