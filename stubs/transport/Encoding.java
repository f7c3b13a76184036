// Stand-in for datatransport's Encoding.
package transport;

/**
 * Lacks datatransport's name-based equals.
 */
public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        return new Encoding(name);
    }
}
