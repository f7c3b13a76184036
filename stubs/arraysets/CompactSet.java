// Stand-in for AndroidX ArraySet (as the code names it).
package arraysets;

import java.util.HashSet;

public final class CompactSet extends HashSet {
    public CompactSet(int capacity) {
        super(capacity);
    }
}
