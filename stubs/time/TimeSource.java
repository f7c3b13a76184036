// Stand-in for datatransport's Clock (as the code names it).
package time;

public interface TimeSource {
    long now();
}
