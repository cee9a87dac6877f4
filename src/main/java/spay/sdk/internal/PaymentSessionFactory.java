/*
 * Dagger factory that builds a new PaymentSession on each get from the BnplApi and
 * SdkEventListener provided at that moment.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSessionFactory implements Factory<PaymentSession> {
    public final Provider<BnplApi> sessionApi;

    public final Provider<SdkEventListener> sdkEventListener;

    public PaymentSessionFactory(Provider<BnplApi> sessionApi, Provider<SdkEventListener> sdkEventListener) {
        this.sessionApi = sessionApi;
        this.sdkEventListener = sdkEventListener;
    }

    @Override
    public PaymentSession get() {
        // Resolves the API before the listener, matching the constructor's parameter order.
        return new PaymentSession(sessionApi.get(), sdkEventListener.get());
    }
}
