// Stand-in for AndroidX Fragment's FragmentStrictMode.Policy (as the code names it): the checks
// that are on.
package strictmode;

import java.util.Set;

public final class StrictModePolicy {
    public final Set<String> flags;

    public StrictModePolicy(Set<String> flags) {
        this.flags = flags;
    }
}
