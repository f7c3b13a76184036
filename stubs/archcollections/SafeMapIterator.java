// Stand-in for AndroidX SafeIterableMap's iterator (as the code names it): walks the entries as
// they were when it was made, so the map may change meanwhile.
package archcollections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SafeMapIterator implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    public SafeMapIterator(Iterable<Map.Entry<Object, Object>> entries) {
        ArrayList<Map.Entry<Object, Object>> snapshot = new ArrayList<>();
        for (Map.Entry<Object, Object> entry : entries) {
            snapshot.add(entry);
        }
        this.entries = snapshot.iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.next();
    }
}
