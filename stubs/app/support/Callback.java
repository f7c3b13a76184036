// Stand-in for a library marker interface (as the code names it).
package app.support;

public interface Callback {
}
