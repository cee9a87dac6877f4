package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutStoreFactory implements Factory<CheckoutStore> {
    public final PaymentModule module;

    public CheckoutStoreFactory(PaymentModule module) {
        this.module = module;
    }

    @Override
    public CheckoutStore get() {
        // Each get() returns a new PaymentSessionCache, so state is shared only if the binding is
        // scoped elsewhere.
        return Preconditions.checkNotNullFromProvides(new PaymentSessionCache());
    }
}
