// Stand-in for AndroidX InitializerViewModelFactory (as the code names it).
package app.extras;

import androidx.lifecycle.x0_2;

public interface InitializerFactory extends x0_2 {
}
