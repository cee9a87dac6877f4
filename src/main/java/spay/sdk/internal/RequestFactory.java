/*
 * Dagger factory that builds a Request on each get call from six dependencies: an AppConfig2,
 * checkout store, SDK event listener, analytics tracker, feature handler registry and payment tool
 * store. They are resolved in that order and passed unchanged to the Request constructor.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestFactory implements Factory {

    public final Provider<AppConfig2> appConfigProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;
    public final Provider<SdkEventListener> eventListenerProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public final Provider<FeatureHandlerRegistry> featureRegistryProvider;
    public final Provider<PaymentToolStore> paymentToolStoreProvider;

    /**
     * Only the config provider is typed; the other five arrive as raw Providers and are stored as
     * given. A binding of the wrong type therefore shows up as a ClassCastException only when get
     * runs.
     */
    public RequestFactory(ViewModelStoreProvider appConfigProvider, Provider checkoutStoreProvider, Provider eventListenerProvider,
                          Provider analyticsTrackerProvider, Provider featureRegistryProvider, Provider paymentToolStoreProvider) {
        this.appConfigProvider = appConfigProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.featureRegistryProvider = featureRegistryProvider;
        this.paymentToolStoreProvider = paymentToolStoreProvider;
    }

    @Override
    public final Object get() {
        // ViewModelStoreProvider supplies the config, building a new AppConfig2 around the
        // checkout store each time.
        AppConfig2 config = appConfigProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        SdkEventListener sdkEventListener = eventListenerProvider.get();
        AnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();

        FeatureHandlerRegistry featureHandlers = featureRegistryProvider.get();
        PaymentToolStore paymentToolStore = paymentToolStoreProvider.get();

        // Argument order follows resolution order, so a new dependency must be added to the field,
        // the constructor and this call together.
        return new Request(config, checkoutStore, sdkEventListener, analyticsTracker, featureHandlers, paymentToolStore);
    }
}
