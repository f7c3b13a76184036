// Stand-in for Guava's BiMap / HashBiMap (as the code names it).
package collections;

import java.util.HashMap;
import java.util.Map;

public final class BiMap<K, V> {
    private final Map<K, V> forward;
    private final Map<V, K> backward;
    private final BiMap<V, K> inverse;

    BiMap() {
        forward = new HashMap<K, V>();
        backward = new HashMap<V, K>();
        inverse = new BiMap<V, K>(backward, forward, this);
    }

    private BiMap(Map<K, V> forward, Map<V, K> backward, BiMap<V, K> inverse) {
        this.forward = forward;
        this.backward = backward;
        this.inverse = inverse;
    }

    /**
     * A value may belong to one key only.
     */
    public V put(K key, V value) {
        K owner = backward.get(value);
        if (owner != null && !owner.equals(key)) {
            throw new IllegalArgumentException("value already present: " + value);
        }
        V old = forward.put(key, value);
        if (old != null) {
            backward.remove(old);
        }
        backward.put(value, key);
        return old;
    }

    public V get(Object key) {
        return forward.get(key);
    }

    public BiMap<V, K> inverse() {
        return inverse;
    }
}
