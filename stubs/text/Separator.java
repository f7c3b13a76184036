// Stand-in for Guava's CharMatcher (as the code names it); DEFAULT is CharMatcher.none().
package text;

public class Separator {
    public static final Separator DEFAULT = new Separator();

    public boolean matches(char c) {
        return false;
    }
}
