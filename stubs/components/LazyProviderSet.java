// Stand-in for Firebase components' LazySet (as the code names it): providers wait until the
// values are first built.
package components;

import java.util.HashSet;
import java.util.Set;

import inject.ValueProvider;

public final class LazyProviderSet implements ValueProvider {
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
    public Set<Object> values;

    @Override
    public synchronized Object get() {
        if (values == null) {
            values = new HashSet<>();
            for (ValueProvider provider : pendingProviders) {
                values.add(provider.get());
            }
            pendingProviders.clear();
        }
        return values;
    }
}
