// Stand-in for AndroidX ViewModelProvider.Factory (as the code names it).
package androidx.lifecycle;

import app.extras.Extras;

public interface x0_2 {
    /** create(Class) */
    default v0_2 b(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /** create(Class, CreationExtras) */
    default v0_2 f(Class modelClass, Extras extras) {
        return b(modelClass);
    }
}
