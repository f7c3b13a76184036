// Stand-in for an AndroidX ViewModelProvider.Factory (as the code names it).
package app.factory;

import androidx.lifecycle.x0_2;

public interface ViewModelFactory extends x0_2 {
}
