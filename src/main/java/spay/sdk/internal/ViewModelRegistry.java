/*
 * Looks up the provider registered for the exact requested class and builds the view model through
 * it. A ViewModelProvider calls this whenever its store holds no model of that class yet.
 */
package spay.sdk.internal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a screen's view model with the provider registered for its class.
 */
public final class ViewModelRegistry<T> implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelRegistry(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends ViewModel> V create(Class<V> modelClass) {
        // The lookup is by exact class, so a subclass or an unregistered class finds no provider
        // and fails here instead of yielding null.
        Provider<ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        return (V) provider.get();
    }
}
