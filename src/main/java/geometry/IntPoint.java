package geometry;

/** A point in pixels. */
public final class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The vector from other to this point. */
    public IntPoint subtract(IntPoint other) {
        return new IntPoint(x - other.x, y - other.y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
