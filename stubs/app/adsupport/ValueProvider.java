// Stand-in for the mobile ads SDK's value provider (as the code names it).
package app.adsupport;

public interface ValueProvider {
    Object provide();
}
