// Stand-in for AndroidX LoaderManagerImpl.LoaderViewModel (as the code names it).
package app.loaders;

import androidx.lifecycle.v0_2;

public final class LoaderModel extends v0_2 {
}
