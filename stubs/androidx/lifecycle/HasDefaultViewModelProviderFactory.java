// Stand-in for AndroidX HasDefaultViewModelProviderFactory.
package androidx.lifecycle;

import app.extras.Extras;

public interface HasDefaultViewModelProviderFactory {
    Extras getDefaultViewModelCreationExtras();
}
