// Stand-in for AndroidX HasDefaultViewModelProviderFactory (as the code names it).
package androidx.lifecycle;

import app.extras.Extras;

public interface h_2 {
    /** getDefaultViewModelCreationExtras */
    Extras d();
}
