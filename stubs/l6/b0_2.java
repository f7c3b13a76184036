// Stand-in for Guava's ImmutableSet (as the code names it).
package l6;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class b0_2 extends AbstractSet {
    private final Set set;

    b0_2(Set set) {
        this.set = set;
    }

    @Override
    public Iterator iterator() {
        return java.util.Collections.unmodifiableSet(set).iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
