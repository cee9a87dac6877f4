/*
 * Dagger factory that builds an Observation on each get call from an AppConfig2, checkout store,
 * SDK event listener and payment tool store.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObservationFactory implements Factory {

    public final Provider<AppConfig2> appConfigProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;

    public final Provider<SdkEventListener> eventListenerProvider;
    public final Provider<PaymentToolStore> paymentToolStoreProvider;

    /**
     * The config provider is a ViewModelStoreProvider, whose get builds an AppConfig2 around the
     * checkout store. The other three arrive as raw Provider types and are stored unchanged.
     */
    public ObservationFactory(ViewModelStoreProvider appConfigProvider, Provider checkoutStoreProvider, Provider eventListenerProvider, Provider paymentToolStoreProvider) {
        this.appConfigProvider = appConfigProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.paymentToolStoreProvider = paymentToolStoreProvider;
    }

    @Override
    public final Object get() {
        AppConfig2 config = appConfigProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        SdkEventListener sdkEventListener = eventListenerProvider.get();
        PaymentToolStore paymentToolStore = paymentToolStoreProvider.get();

        // Resolution order differs from argument order here: the config is fetched first but
        // passed last to Observation.
        return new Observation(checkoutStore, sdkEventListener, paymentToolStore, config);
    }
}
