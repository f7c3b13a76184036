// Stand-in for Room's invalidation callback (as the code names it).
package roomsync;

public final class InvalidationCallback {
    public static final int initMarker = 0;
}
