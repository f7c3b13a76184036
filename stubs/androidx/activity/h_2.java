// Stand-in for R8's outlined helpers (as the code names them).
package androidx.activity;

public final class h_2 {
    public static String m(StringBuilder builder, String text, String end) {
        return builder.append(text).append(end).toString();
    }

    /** Stands where R8 erased a cast to a type that is never instantiated: it always fails. */
    public static void z(Object value) {
        throw new ClassCastException();
    }
}
