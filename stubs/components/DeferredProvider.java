// Stand-in for Firebase components' OptionalProvider (as the code names it): a provider whose
// value comes later; handler hears when it does.
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider emptyProvider = () -> null;
    public ProviderHandler handler;
    public ValueProvider delegate = emptyProvider;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
