// Stand-in for Guava's ImmutableMap.Builder (as the code names it).
package com.google.android.gms.internal.ads;

import collect.ButtonMap;
import collect.ButtonMapFactory;

import java.util.LinkedHashMap;

public final class lu1 {
    private final LinkedHashMap<Object, Object> entries;

    public lu1(int expectedSize) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    /** put. */
    public lu1 n(Object key, Object value) {
        entries.put(key, value);
        return this;
    }

    /** build. */
    public ButtonMap d() {
        return ButtonMapFactory.copyOf(entries);
    }
}
