/*
 * Dagger factory that resolves the CheckoutStore once per get and captures it in the interceptor
 * lambda. The session body is read from that store on every request, so an id stored after the
 * client is built still reaches later calls. The AppConfig module is kept but unread.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.Request;

import spay.sdk.domain.model.response.SessionIdResponseBody;

/**
 * The headers interceptor: once the backend has given a session id, every request carries it in
 * X-Session-Id.
 */
public final class InterceptorProvider implements Factory<Interceptor> {

    public final AppConfig module;

    public final Provider<CheckoutStore> checkoutStoreProvider;

    public InterceptorProvider(AppConfig module, Provider<CheckoutStore> checkoutStoreProvider) {
        this.module = module;
        this.checkoutStoreProvider = checkoutStoreProvider;
    }

    @Override
    public Interceptor get() {
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        return Preconditions.checkNotNullFromProvides((Interceptor) chain -> {
            // newBuilder works on a copy, so the chain's original request is left untouched.
            Request.Builder request = chain.request().newBuilder();
            SessionIdResponseBody session = checkoutStore.getSessionIdBody();
            if (session != null) {
                // header replaces any X-Session-Id already on the request instead of adding a
                // second one.
                request.header("X-Session-Id", session.getSessionId());
            }
            return chain.proceed(request.build());
        });
    }
}
