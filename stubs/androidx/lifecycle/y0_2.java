// Stand-in for AndroidX ViewModelStore (as the code names it).
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class y0_2 {
    public final Map a = new LinkedHashMap();
}
