/*
 * Dagger factory that produces a new Notification on each get call. It uses the BnplApi and
 * CheckoutStore providers, both queried at call time rather than when the factory is built.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory implements Factory {

    public final Provider<BnplApi> bnplApiProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;

    public NotificationFactory(Provider<BnplApi> bnplApiProvider, Provider<CheckoutStore> checkoutStoreProvider) {
        this.bnplApiProvider = bnplApiProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
    }

    @Override
    public final Object get() {
        BnplApi paymentApi = bnplApiProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();

        return new Notification(paymentApi, checkoutStore);
    }
}
