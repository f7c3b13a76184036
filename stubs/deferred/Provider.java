// Stand-in for Firebase's Provider (as the code names it).
package deferred;

public interface Provider {
    Object get();
}
