// Stand-in for AndroidX FragmentManagerViewModel.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * Holds only the flag; the library's class also keeps retained fragments.
 */
public final class FragmentManagerViewModel extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
