/*
 * Dagger factory that creates a new SessionStateViewModel on every get, pulling one value from
 * each of its five providers at that moment. SdkComponent gives it the base launcher and
 * CheckoutStore providers, the shared ClientRepositoryFactory and its cached SdkEventListener and
 * PaymentToolStore providers, and registers it under SessionStateViewModel.class.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStateFactory implements Factory {

    public final Provider<BnplPaymentLauncher> launcherProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;
    public final Provider<ClientRepository> clientRepositoryProvider;
    public final Provider<SdkEventListener> listenerProvider;
    public final Provider<PaymentToolStore> paymentToolStoreProvider;

    public SessionStateFactory(
            Provider<BnplPaymentLauncher> launcherProvider,
            Provider<CheckoutStore> checkoutStoreProvider,
            Provider<ClientRepository> clientRepositoryProvider,
            Provider<SdkEventListener> listenerProvider,
            Provider<PaymentToolStore> paymentToolStoreProvider
    ) {
        this.launcherProvider = launcherProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.listenerProvider = listenerProvider;
        this.paymentToolStoreProvider = paymentToolStoreProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the view model's parameter order. Each call builds a distinct view
        // model, while the cached providers return the same listener and store every time.
        return new SessionStateViewModel(
                launcherProvider.get(),
                checkoutStoreProvider.get(),
                clientRepositoryProvider.get(),
                listenerProvider.get(),
                paymentToolStoreProvider.get()
        );
    }
}
