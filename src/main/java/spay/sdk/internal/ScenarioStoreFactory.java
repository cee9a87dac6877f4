/*
 * Dagger factory that resolves a BnplApi at call time. It wraps the API in a new ScenarioStore on
 * every get call.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenarioStoreFactory implements Factory {

    public final Provider<BnplApi> bnplApiProvider;

    public ScenarioStoreFactory(Provider<BnplApi> bnplApiProvider) {
        this.bnplApiProvider = bnplApiProvider;
    }

    @Override
    public final Object get() {
        BnplApi paymentApi = bnplApiProvider.get();

        return new ScenarioStore(paymentApi);
    }
}
