// Stand-in for AndroidX LoaderManagerImpl.LoaderViewModel (as the code names it).
package app.loaders;

import androidx.lifecycle.ViewModel;

public final class LoaderModel extends ViewModel {
}
