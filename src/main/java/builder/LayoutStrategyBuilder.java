package builder;

/** The settings a LayoutStrategy is built from; a setting left unset stays null. */
public final class LayoutStrategyBuilder {
    public final int kind;
    public Object strategy;
    public Object maximumSpacing;
    public Object middleSpacing;
    public Object direction;
    public Object childSize;
    public Object aspectRatio;
    public Object minimumSpacing;

    public LayoutStrategyBuilder(int kind) {
        this.kind = kind;
    }
}
