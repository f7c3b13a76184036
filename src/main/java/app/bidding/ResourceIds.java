/*
 * Holds two fixed integer resource identifiers in a public static array.
 */
package app.bidding;

public abstract class ResourceIds {
    public static final int[] resourceIds = {2130968702, 2130969801};

}
