/*
 * Dagger factory that resolves a BnplApi and an SdkEventListener on each get call. It constructs a
 * fresh MerchantView from them, passing the API first.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantViewFactory implements Factory {

    public final Provider<BnplApi> bnplApiProvider;
    public final Provider<SdkEventListener> eventListenerProvider;

    /**
     * Only stores the providers, so resolution waits until get runs.
     */
    public MerchantViewFactory(Provider<BnplApi> bnplApiProvider, Provider<SdkEventListener> eventListenerProvider) {
        this.bnplApiProvider = bnplApiProvider;
        this.eventListenerProvider = eventListenerProvider;
    }

    @Override
    public final Object get() {
        BnplApi paymentApi = bnplApiProvider.get();
        SdkEventListener sdkEventListener = eventListenerProvider.get();

        return new MerchantView(paymentApi, sdkEventListener);
    }
}
