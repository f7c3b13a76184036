// Stand-in for AndroidX Fragment's FragmentStrictMode (as the code names it): by default no check
// is on.
package strictmode;

import java.util.Collections;

public final class StrictModeChecker {
    public static StrictModePolicy defaultPolicy = new StrictModePolicy(Collections.emptySet());
}
