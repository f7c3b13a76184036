// Stand-in for a library encoder registry (as the code names it).
package app.registry;

import java.util.HashMap;
import java.util.Map;

public final class Registry {
    public final Map encoders = new HashMap();

    public static Registry create() {
        return new Registry();
    }
}
