/*
 * Dagger factory that builds a SessionRepository on each get call from an IpServiceApi and a
 * checkout store.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Factory {

    public final Provider<IpServiceApi> ipServiceApiProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;

    /**
     * The API provider is typed as ExternalServiceFactory and the store arrives as a raw Provider.
     * Both are stored unchanged until get runs.
     */
    public SessionRepositoryProvider(ExternalServiceFactory ipServiceApiProvider, Provider checkoutStoreProvider) {
        this.ipServiceApiProvider = ipServiceApiProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
    }

    @Override
    public final Object get() {
        IpServiceApi ipServiceApi = ipServiceApiProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();

        return new SessionRepository(ipServiceApi, checkoutStore);
    }
}
