package geometry;

/** The rectangle a card view takes, in pixels. */
public final class CardRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int width;
    public final int height;

    /** A card of the given size whose top left corner is at (x, y). */
    public CardRect(int x, int y, CardSize size) {
        this(x, y, x + size.width, y + size.height);
    }

    public CardRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.width = right - left;
        this.height = bottom - top;
    }

    public IntPoint getOrigin() {
        return new IntPoint(left, top);
    }

    public IntPoint center() {
        return new IntPoint((left + right) / 2, (top + bottom) / 2);
    }

    @Override
    public String toString() {
        return "[" + left + ", " + top + ", " + right + ", " + bottom + "]";
    }
}
