/*
 * Dagger factory for the BnplPaymentLauncher binding: each get() builds a new AppConfig2 over the
 * CheckoutStore from its provider and returns it as that launcher type.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenRepositoryFactory implements Factory<BnplPaymentLauncher> {

    public final ConfigModule module;

    public final Provider<CheckoutStore> checkoutStoreProvider;

    public TokenRepositoryFactory(ConfigModule module, Provider<CheckoutStore> checkoutStoreProvider) {
        this.module = module;
        this.checkoutStoreProvider = checkoutStoreProvider;
    }

    @Override
    public BnplPaymentLauncher get() {
        // checkNotNullFromProvides cannot throw for a freshly constructed object.
        return Preconditions.checkNotNullFromProvides(new AppConfig2(checkoutStoreProvider.get()));
    }
}
