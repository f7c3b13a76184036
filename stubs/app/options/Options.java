// Stand-in for a library options holder (as the code names it).
package app.options;

public final class Options {
    public Object value;
}
