// Stand-in for AndroidX FragmentManagerViewModel (as the code names it).
package androidx.fragment.app;

import androidx.lifecycle.v0_2;

public final class p0_2 extends v0_2 {
    public final boolean stateAutomaticallySaved;

    public p0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
