// Stand-in for Guava's RegularImmutableMap (as the code names it).
package l6;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class m0_2 extends AbstractMap {
    private final Map map;

    /** From {@code size} alternating keys and values. */
    public m0_2(int size, Object[] alternatingKeysAndValues) {
        LinkedHashMap entries = new LinkedHashMap(size);
        // A repeated key silently takes the last value here, while Guava's map rejects duplicate
        // keys.
        for (int i = 0; i < size; i++)
            entries.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
        map = Collections.unmodifiableMap(entries);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public b0_2 keySet() {
        return new b0_2(map.keySet());
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }
}
