/*
 * Dagger factory for AnalyticsTracker: each get asks both providers afresh and wraps their results
 * in a new tracker, so whether instances are shared depends on how those providers are scoped.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {

    /**
     * Held for the graph's wiring; get never reads it.
     */
    public final BnplModule module;

    public final Provider<FeatureHandlerRegistry> featureHandlersProvider;

    public final Provider<CheckoutStore> checkoutStoreProvider;

    public AnalyticsTrackerFactory(
            BnplModule module,
            Provider<FeatureHandlerRegistry> featureHandlersProvider,
            Provider<CheckoutStore> checkoutStoreProvider
    ) {
        this.module = module;
        this.featureHandlersProvider = featureHandlersProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
    }

    @Override
    public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromProvides(
                new AnalyticsTracker(featureHandlersProvider.get(), checkoutStoreProvider.get())
        );
    }
}
