// Stand-in for Guava's ImmutableMap.of (as the code names it).
package collect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ButtonMapFactory {
    private ButtonMapFactory() {
    }

    public static <K, V> ButtonMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Map<K, V> map = new LinkedHashMap<K, V>();
        put(map, k1, v1);
        put(map, k2, v2);
        put(map, k3, v3);
        put(map, k4, v4);
        put(map, k5, v5);
        return new ButtonMap<K, V>(map);
    }

    /** ImmutableMap.copyOf. */
    public static <K, V> ButtonMap<K, V> copyOf(Map<K, V> entries) {
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> e : entries.entrySet()) {
            put(map, e.getKey(), e.getValue());
        }
        return new ButtonMap<K, V>(map);
    }

    private static <K, V> void put(Map<K, V> map, K key, V value) {
        if (map.put(Objects.requireNonNull(key), Objects.requireNonNull(value)) != null) {
            throw new IllegalArgumentException("duplicate key: " + key);
        }
    }

    public static <K, V> ButtonMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map<K, V> map = new LinkedHashMap<K, V>();
        put(map, k1, v1);
        put(map, k2, v2);
        put(map, k3, v3);
        put(map, k4, v4);
        return new ButtonMap<K, V>(map);
    }
}
