package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new SessionStateViewModel and calls all five providers again. Whether
 * dependencies are shared depends on whether each provider caches.
 */
public final class SessionStateFactory implements Factory {

    public final Provider<BnplPaymentLauncher> tokenProvider;
    public final Provider<CheckoutStore> retrofitProvider;
    public final Provider<ClientRepository> clientRepositoryProvider;
    public final Provider<SdkEventListener> listenerProvider;
    public final Provider<PaymentToolStore> sessionProvider;

    public SessionStateFactory(
            Provider<BnplPaymentLauncher> tokenProvider,
            Provider<CheckoutStore> retrofitProvider,
            Provider<ClientRepository> clientRepositoryProvider,
            Provider<SdkEventListener> listenerProvider,
            Provider<PaymentToolStore> sessionProvider
    ) {
        this.tokenProvider = tokenProvider;
        this.retrofitProvider = retrofitProvider;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.listenerProvider = listenerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // All five dependencies are passed positionally and must match the SessionStateViewModel
        // constructor's order.
        return new SessionStateViewModel(
                tokenProvider.get(),
                retrofitProvider.get(),
                clientRepositoryProvider.get(),
                listenerProvider.get(),
                sessionProvider.get()
        );
    }
}
