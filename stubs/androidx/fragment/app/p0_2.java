// Stand-in for AndroidX FragmentManagerViewModel (as the code names it).
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public final class p0_2 extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public p0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
