/*
 * Dagger factory that wraps a map from ViewModel class to provider in a new ViewModelRegistry. The
 * map is fetched afresh on each get call.
 */
package spay.sdk.internal;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory<T> implements Factory {

    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

    public ViewModelFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
        this.providersProvider = providersProvider;
    }

    @Override
    public final Object get() {
        // The map is read through a raw type, so its generic types are not checked on the way into
        // the registry.
        Map map = providersProvider.get();
        return new ViewModelRegistry<>(map);
    }
}
