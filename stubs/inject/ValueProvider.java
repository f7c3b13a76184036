// Stand-in for Firebase components' Provider (as the code names it; also app.adsupport.ValueProvider).
package inject;

public interface ValueProvider {
    Object get();
}
