/*
 * Orders Scope objects by calling compareTo on each Scope's C value, shared through one static
 * instance; arguments that are not Scopes throw ClassCastException.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Comparator which sorts scopes in ascending alphabetical order.
 */

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Scope) obj).C.compareTo(((Scope) obj2).C);
    }
}
