/*
 * Dagger factory that builds a new AppConfig2 around the checkout store on every get call,
 * whatever its name suggests. Several other factories take it as their config provider.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelStoreProvider implements Factory {

    public final Provider<CheckoutStore> checkoutStoreProvider;

    public ViewModelStoreProvider(Provider<CheckoutStore> checkoutStoreProvider) {
        this.checkoutStoreProvider = checkoutStoreProvider;
    }

    @Override
    public final Object get() {
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        return new AppConfig2(checkoutStore);
    }
}
