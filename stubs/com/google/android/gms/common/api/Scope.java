// Stand-in for Play services' Scope (as the code names it): an OAuth scope, its URI in C.
package com.google.android.gms.common.api;

public final class Scope {
    public final String C;

    public Scope(int versionCode, String scopeUri) {
        C = scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && C.equals(((Scope) o).C);
    }

    @Override
    public int hashCode() {
        return C.hashCode();
    }
}
