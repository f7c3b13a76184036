// Stand-in for Firebase's Deferred (as the code names it).
package inject;

public interface Deferred {
}
