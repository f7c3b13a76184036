// Stand-in for Guava's RegularImmutableBiMap (as the code names it).
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class IdMap extends AbstractMap {
    private final Map map;
    /** The same entries, values to keys. */
    public final Map inverse;

    /** From {@code size} alternating keys and values; a value may belong to one key only. */
    public IdMap(int size, Object[] alternatingKeysAndValues) {
        LinkedHashMap entries = new LinkedHashMap(size), inverted = new LinkedHashMap(size);
        for (int i = 0; i < size; i++) {
            Object key = alternatingKeysAndValues[2 * i], value = alternatingKeysAndValues[2 * i + 1];
            if (inverted.put(value, key) != null)
                throw new IllegalArgumentException("duplicate value: " + value);
            entries.put(key, value);
        }
        map = Collections.unmodifiableMap(entries);
        inverse = Collections.unmodifiableMap(inverted);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }
}
