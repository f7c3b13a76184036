// Stand-in for Guava's Objects.equal (as the code names it).
package d5;

import java.util.Objects;

public final class DialogCancelListener {
    private DialogCancelListener() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
