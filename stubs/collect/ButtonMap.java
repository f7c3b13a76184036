// Stand-in for Guava's ImmutableMap (as the code names it).
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ButtonMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    ButtonMap(Map<K, V> map) {
        this.map = Collections.unmodifiableMap(map);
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
