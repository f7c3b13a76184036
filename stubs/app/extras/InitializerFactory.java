// Stand-in for AndroidX InitializerViewModelFactory (as the code names it).
package app.extras;

import androidx.lifecycle.ViewModelProvider;

public interface InitializerFactory extends ViewModelProvider.Factory {
}
