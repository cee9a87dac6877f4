package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new OrderViewModel. SdkComponent registers this factory under
 * OrderViewModel.class.
 */
public final class CardHandlerFactory implements Factory {

    public final Provider<AppConfig2> sessionManager;
    public final Provider<CheckoutStore> tokenProvider;
    public final Provider<FeatureHandlerRegistry> feeCalculatorProvider;
    public final Provider<PaymentToolStore> eventListenerProvider;
    public final Provider<SdkEventListener> analyticsSenderProvider;

    public final Provider<AuthState> authStateProvider;
    public final Provider<AnalyticsTracker> featureHandlers;

    /**
     * The parameters are raw Providers, so their types are unchecked. SdkComponent passes session
     * store, checkout store, feature registry, payment tool store, listener, auth state and
     * analytics tracker, in that order.
     */
    public CardHandlerFactory(
            ViewModelStoreProvider sessionManager,
            Provider tokenProvider,
            Provider feeCalculatorProvider,
            Provider eventListenerProvider,
            Provider analyticsSenderProvider,
            Provider authStateProvider,
            Provider featureHandlers
    ) {
        this.sessionManager = sessionManager;
        this.tokenProvider = tokenProvider;
        this.feeCalculatorProvider = feeCalculatorProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.authStateProvider = authStateProvider;
        this.featureHandlers = featureHandlers;
    }

    @Override
    public final Object get() {
        // All seven arguments are positional and must match the OrderViewModel constructor's
        // order.
        return new OrderViewModel(
                sessionManager.get(),
                tokenProvider.get(),
                feeCalculatorProvider.get(),
                eventListenerProvider.get(),
                analyticsSenderProvider.get(),
                authStateProvider.get(),
                featureHandlers.get()
        );
    }
}
