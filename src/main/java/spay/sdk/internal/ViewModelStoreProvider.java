package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelStoreProvider implements Factory {

    public final Provider<CheckoutStore> viewModelProvider;

    public ViewModelStoreProvider(Provider<CheckoutStore> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final Object get() {
        CheckoutStore checkoutStore = viewModelProvider.get();
        return new AppConfig2(checkoutStore);
    }
}
