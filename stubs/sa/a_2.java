// Stand-in for Guava's CollectPreconditions (as the code names it).
package sa;

public final class a_2 {
    /** checkEntryNotNull. */
    public static void e(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
