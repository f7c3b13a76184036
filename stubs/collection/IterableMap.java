// Stand-in for AndroidX SafeIterableMap (as the code names it).
package collection;

import archcollections.SafeMapIterator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class IterableMap {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    /** The present value, or null after putting value. */
    public Object putIfAbsent(Object key, Object value) {
        Object present = map.get(key);
        if (present == null) {
            map.put(key, value);
        }
        return present;
    }

    public List<Object> values() {
        return new ArrayList<>(map.values());
    }

    public SafeMapIterator iterator() {
        return new SafeMapIterator(map.entrySet());
    }
}
