/*
 * Builds a new BnplRepository on each get, passing it the BnplApi that the provider returns at
 * that moment.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BnplRepositoryFactory implements Factory<BnplRepository> {
    public final Provider<BnplApi> bnplApi;

    public BnplRepositoryFactory(Provider<BnplApi> bnplApi) {
        this.bnplApi = bnplApi;
    }

    @Override
    public BnplRepository get() {
        return new BnplRepository(this.bnplApi.get());
    }
}
