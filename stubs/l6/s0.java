// Stand-in for Guava's ImmutableMap (as the code names it); i is RegularImmutableMap.create.
package l6;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class s0<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    protected s0(Map<K, V> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    /** create: the first n key/value pairs of the alternating array. */
    @SuppressWarnings("unchecked")
    public static <K, V> s0<K, V> i(int n, Object[] alternatingKeysAndValues, Object builder) {
        LinkedHashMap<K, V> entries = new LinkedHashMap<>();
        for (int k = 0; k < n; k++) {
            entries.put((K) alternatingKeysAndValues[2 * k], (V) alternatingKeysAndValues[2 * k + 1]);
        }
        return new s0<>(entries);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
