// Stand-in for Guava's CharMatcher.is(char) (as the code names it); with no argument it matches ' '.
package text;

public final class Converter extends Separator {
    private final char match;

    public Converter() {
        this(' ');
    }

    public Converter(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        return c == match;
    }
}
