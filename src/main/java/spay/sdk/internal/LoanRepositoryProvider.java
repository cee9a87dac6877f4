/*
 * Dagger factory that creates a new LoanRepository on each get call. Its four dependencies are
 * resolved in this order: a BnplPaymentLauncher, checkout store, payment tool store and
 * SdkEventListener.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanRepositoryProvider implements Factory {

    /**
     * This field supplies the launcher, which becomes the repository's first constructor argument.
     */
    public final Provider<BnplPaymentLauncher> repositoryProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;
    public final Provider<PaymentToolStore> toolProvider;
    /**
     * Supplies the SdkEventListener passed as the last constructor argument.
     */
    public final Provider<SdkEventListener> statusProvider;

    public LoanRepositoryProvider(Provider<BnplPaymentLauncher> repositoryProvider,
                                  Provider<CheckoutStore> checkoutStoreProvider, Provider<PaymentToolStore> toolProvider, Provider<SdkEventListener> statusProvider) {
        this.repositoryProvider = repositoryProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.toolProvider = toolProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public final Object get() {
        BnplPaymentLauncher launcher = repositoryProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        PaymentToolStore paymentToolStore = toolProvider.get();
        SdkEventListener sdkEventListener = statusProvider.get();

        // Each call builds a separate repository, even when the providers return shared instances.
        return new LoanRepository(launcher, checkoutStore, paymentToolStore, sdkEventListener);
    }
}
