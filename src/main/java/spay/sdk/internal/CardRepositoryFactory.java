/*
 * Dagger factory that yields a fresh PaymentToolStoreImpl on each get(); checkNotNullFromProvides
 * throws if the provided value is null.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardRepositoryFactory implements Factory<PaymentToolStore> {
    public final ApiModule2 module;

    public CardRepositoryFactory(ApiModule2 module) {
        this.module = module;
    }

    @Override
    public PaymentToolStore get() {
        return Preconditions.checkNotNullFromProvides(new PaymentToolStoreImpl());
    }
}
