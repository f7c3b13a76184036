// Stand-in for an AndroidX ViewModelProvider.Factory (as the code names it).
package app.factory;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactory extends ViewModelProvider.Factory {
}
