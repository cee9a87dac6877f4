package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory implements Factory {

    public final Provider<BnplApi> bnplApiProvider;
    public final Provider<CheckoutStore> configProvider;

    public NotificationFactory(Provider<BnplApi> bnplApiProvider, Provider<CheckoutStore> configProvider) {
        this.bnplApiProvider = bnplApiProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        BnplApi paymentApi = bnplApiProvider.get();
        CheckoutStore checkoutStore = configProvider.get();

        return new Notification(paymentApi, checkoutStore);
    }
}
