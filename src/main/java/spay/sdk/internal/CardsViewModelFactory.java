/*
 * Dagger factory that holds a provider for each CardsViewModel dependency and builds a new view
 * model on every get.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsViewModelFactory implements Factory<CardsViewModel> {
    public final Provider<BnplPaymentLauncher> bnplPaymentLauncher;
    public final Provider<CheckoutStore> checkoutStore;
    public final Provider<ClientRepository> clientRepository;
    public final Provider<SdkEventListener> sdkEventListener;
    public final Provider<PaymentToolStore> paymentToolStore;
    public final Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Only stores the providers; nothing is resolved until get, so building the factory does not
     * create any dependency.
     */
    public CardsViewModelFactory(
            Provider<BnplPaymentLauncher> bnplPaymentLauncher,
            Provider<CheckoutStore> checkoutStore,
            Provider<ClientRepository> clientRepository,
            Provider<SdkEventListener> sdkEventListener,
            Provider<PaymentToolStore> paymentToolStore,
            Provider<AnalyticsTracker> analyticsTracker) {
        this.bnplPaymentLauncher = bnplPaymentLauncher;
        this.checkoutStore = checkoutStore;
        this.clientRepository = clientRepository;
        this.sdkEventListener = sdkEventListener;
        this.paymentToolStore = paymentToolStore;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public CardsViewModel get() {
        // Calls each provider once per get, in constructor order; whether the same instance comes
        // back each time depends on that provider's scope.
        return new CardsViewModel(bnplPaymentLauncher.get(), checkoutStore.get(), clientRepository.get(), sdkEventListener.get(), paymentToolStore.get(), analyticsTracker.get());
    }
}
