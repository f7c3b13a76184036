// Stand-in for AndroidX ViewModelProvider's Factory and NewInstanceFactory.
package androidx.lifecycle;

import app.extras.Extras;

public final class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory {
        default ViewModel create(Class modelClass) {
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }

        default ViewModel create(Class modelClass, Extras extras) {
            return create(modelClass);
        }
    }

    /**
     * Unlike AndroidX, this NewInstanceFactory implements no Factory and creates nothing.
     */
    public static final class NewInstanceFactory {
        public static final Object VIEW_MODEL_KEY = new Object();
    }
}
