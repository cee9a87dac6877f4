package spay.sdk.internal;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new PaymentViewModel on each get call through the
 * CheckoutViewModelFactory it wraps, which pulls every dependency from its provider at that moment.
 */
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
    public final CheckoutViewModelFactory checkoutViewModelFactory;

    public PaymentViewModelFactory(CheckoutViewModelFactory checkoutViewModelFactory) {
        this.checkoutViewModelFactory = checkoutViewModelFactory;
    }

    @Override
    public PaymentViewModel get() {
        return checkoutViewModelFactory.get();
    }
}
