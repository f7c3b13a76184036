// Stand-in for a library key type bound into a Guava map builder (as the code names it).
package app.cards;

public final class MarkerType {
}
