package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Factory {

    public final Provider<IpServiceApi> sessionCacheProvider;
    public final Provider<CheckoutStore> configProvider;

    public SessionRepositoryProvider(ExternalServiceFactory sessionCacheProvider, Provider configProvider) {
        this.sessionCacheProvider = sessionCacheProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        IpServiceApi sessionCache = sessionCacheProvider.get();
        CheckoutStore checkoutStore = configProvider.get();

        return new SessionRepository(sessionCache, checkoutStore);
    }
}
