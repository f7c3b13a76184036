// Stand-in for AndroidX ViewModelStore.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelStore {
    public final Map mMap = new LinkedHashMap();
}
