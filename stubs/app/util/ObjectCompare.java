// Stand-in for Play services' Objects.equal (as the code names it; also dialogs.DialogUtils.equal).
package app.util;

import java.util.Objects;

public final class ObjectCompare {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
