// Stand-in for FirebaseApp's component container (as the code names it); crash reporting and
// sessions are not rebuilt, so it holds no components.
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class AppContainer {
    private static final AppContainer instance = new AppContainer();
    private final Map<Class, Object> components = new HashMap<>();

    public static AppContainer getInstance() {
        return instance;
    }

    public Object get(Class type) {
        return components.get(type);
    }
}
