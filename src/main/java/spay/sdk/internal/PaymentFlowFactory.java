/*
 * Dagger factory that assembles a PaymentFlow on each get call from six dependencies: an
 * AppConfig2, checkout store, payment tool store, SDK event listener, feature handler registry and
 * session repository. Each is fetched from its provider in that order and passed straight to the
 * PaymentFlow constructor.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFlowFactory implements Factory {

    public final Provider<AppConfig2> appConfigProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;
    public final Provider<PaymentToolStore> paymentToolStoreProvider;
    public final Provider<SdkEventListener> eventListenerProvider;
    public final Provider<FeatureHandlerRegistry> featureHandlersProvider;
    public final Provider<SessionRepository> sessionRepositoryProvider;

    /**
     * The config comes from a ViewModelStoreProvider, which builds a new AppConfig2 around the
     * checkout store on each call. The remaining raw Providers are stored into typed fields as
     * given.
     */
    public PaymentFlowFactory(ViewModelStoreProvider appConfigProvider, Provider checkoutStoreProvider, Provider paymentToolStoreProvider,
                              Provider eventListenerProvider, Provider featureHandlersProvider, Provider sessionRepositoryProvider) {
        this.appConfigProvider = appConfigProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.paymentToolStoreProvider = paymentToolStoreProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.featureHandlersProvider = featureHandlersProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public final Object get() {
        AppConfig2 config = appConfigProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        PaymentToolStore paymentToolStore = paymentToolStoreProvider.get();
        SdkEventListener sdkEventListener = eventListenerProvider.get();
        FeatureHandlerRegistry featureHandlers = featureHandlersProvider.get();
        SessionRepository sessionRepository = sessionRepositoryProvider.get();

        // Constructor order matches resolution order, so adding a dependency means updating the
        // field, the constructor and this call together.
        return new PaymentFlow(config, checkoutStore, paymentToolStore, sdkEventListener, featureHandlers, sessionRepository);
    }
}
