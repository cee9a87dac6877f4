package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;

/**
 * Gives the view model factory over the component's map of view model providers.
 */
public final class ViewModelFactoryProvider<T> implements Factory<ViewModelFactory<T>> {

    public final MapProviderFactory builder;

    public ViewModelFactoryProvider(MapProviderFactory builder) {
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ViewModelFactory<T> get() {
        // Each call builds a new factory over the same provider map; nothing is cached here.
        return new ViewModelFactory<>(builder);
    }
}
