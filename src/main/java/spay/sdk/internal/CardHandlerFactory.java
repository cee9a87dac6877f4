/*
 * Dagger factory that builds a new OrderViewModel on every get call from seven providers, each
 * asked for its value at that moment. SdkComponent creates it from base and subcomponent providers
 * and registers it under OrderViewModel.class in its view model map, so any sharing of the
 * injected objects comes from the providers it was given, not from this class.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardHandlerFactory implements Factory {

    public final Provider<AppConfig2> appConfigProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;
    public final Provider<FeatureHandlerRegistry> featureHandlersProvider;
    public final Provider<PaymentToolStore> paymentToolStoreProvider;
    public final Provider<SdkEventListener> eventListenerProvider;

    public final Provider<AuthState> authStateProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public CardHandlerFactory(
            ViewModelStoreProvider appConfigProvider,
            Provider checkoutStoreProvider,
            Provider featureHandlersProvider,
            Provider paymentToolStoreProvider,
            Provider eventListenerProvider,
            Provider authStateProvider,
            Provider analyticsTrackerProvider
    ) {
        // The first parameter's static type is ViewModelStoreProvider, so it must be a Provider of
        // AppConfig2; the other six are raw and assigned unchecked, so a provider of the wrong
        // type fails with a ClassCastException inside get, not here.
        this.appConfigProvider = appConfigProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.featureHandlersProvider = featureHandlersProvider;
        this.paymentToolStoreProvider = paymentToolStoreProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.authStateProvider = authStateProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the OrderViewModel constructor order, and the providers are called in
        // this order on each get.
        return new OrderViewModel(
                appConfigProvider.get(),
                checkoutStoreProvider.get(),
                featureHandlersProvider.get(),
                paymentToolStoreProvider.get(),
                eventListenerProvider.get(),
                authStateProvider.get(),
                analyticsTrackerProvider.get()
        );
    }
}
