/*
 * Supplies Dagger with the feature-handler registry, which maps each FeatureType key to the
 * handler that answers option queries for it.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a new FeatureHandlerRegistry on every get, with each feature's handler registered; the
 * module field is not used in get.
 */
public final class BnplModuleProvider implements Factory<FeatureHandlerRegistry> {

    public final BnplModule module;

    public BnplModuleProvider(BnplModule module) {
        this.module = module;
    }

    @Override
    public FeatureHandlerRegistry get() {
        // A fresh registry on each call means stateful handlers, such as BnplFeatureHandlerImpl,
        // are not shared between two get calls.
        FeatureHandlerRegistry registry = new FeatureHandlerRegistry();
        // REFRESH_TOKEN and RETRIES get handlers whose getOption returns true for any option and
        // whose onEvent does nothing.
        registry.featureHandlers.put(FeatureType.REFRESH_TOKEN, new NoOpFeatureHandler());
        registry.featureHandlers.put(FeatureType.BNPL, new BnplFeatureHandlerImpl());
        registry.featureHandlers.put(FeatureType.COMPOUND_WALLET, new CompoundWalletFeatureImpl());
        registry.featureHandlers.put(FeatureType.CARD_BALANCE, new CardBalanceFeatureImpl());
        registry.featureHandlers.put(FeatureType.CARD_HELPER_SBP, new HelperSbpFeatureImpl());
        registry.featureHandlers.put(FeatureType.CARD_HELPER_CREDIT, new HelperCreditCardFeatureHandler());
        registry.featureHandlers.put(FeatureType.CARD_HELPER_DEBIT, new HelperDebitCardFeatureImpl());
        registry.featureHandlers.put(FeatureType.RETRIES, new NoOpFeatureHandlerAlt());
        // Throws only if the value is null, which cannot happen for the registry built just above.
        return Preconditions.checkNotNullFromProvides(registry);
    }
}
