// Stand-in for AndroidX CreationExtras (as the code names it).
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    public final Map map = new LinkedHashMap();
}
