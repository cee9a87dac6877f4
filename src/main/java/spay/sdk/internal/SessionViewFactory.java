/*
 * Dagger factory that builds a SessionView on each get call. It pulls a BnplPaymentLauncher,
 * checkout store, client repository, SDK event listener and payment tool store from its providers
 * and passes them on in that order. Its dependency list matches OtpViewFactory, so both views are
 * assembled from the same bindings.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewFactory implements Factory {

    public final Provider<BnplPaymentLauncher> launcherProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;
    public final Provider<ClientRepository> clientRepositoryProvider;
    public final Provider<SdkEventListener> eventListenerProvider;
    public final Provider<PaymentToolStore> paymentToolStoreProvider;

    /**
     * Only stores the providers, so no dependency is looked up while the factory is built.
     */
    public SessionViewFactory(Provider<BnplPaymentLauncher> launcherProvider, Provider<CheckoutStore> checkoutStoreProvider,
                              Provider<ClientRepository> clientRepositoryProvider, Provider<SdkEventListener> eventListenerProvider,
                              Provider<PaymentToolStore> paymentToolStoreProvider) {
        this.launcherProvider = launcherProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.paymentToolStoreProvider = paymentToolStoreProvider;
    }

    @Override
    public final Object get() {
        BnplPaymentLauncher launcher = launcherProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        ClientRepository clientRepository = clientRepositoryProvider.get();
        SdkEventListener sdkEventListener = eventListenerProvider.get();
        PaymentToolStore paymentToolStore = paymentToolStoreProvider.get();

        // Each call yields a separate SessionView, even when the providers return shared
        // instances.
        return new SessionView(launcher, checkoutStore, clientRepository, sdkEventListener, paymentToolStore);
    }
}
