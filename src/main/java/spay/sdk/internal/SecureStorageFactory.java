/*
 * Dagger factory for SecureStorage: each get() wraps the CryptoManager currently supplied by its
 * provider in a new SecureStorage.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageFactory implements Factory<SecureStorage> {

    public final CheckoutModule module;

    public final Provider<CryptoManager> cryptoManagerProvider;

    public SecureStorageFactory(CheckoutModule module, Provider<CryptoManager> cryptoManagerProvider) {
        this.module = module;
        this.cryptoManagerProvider = cryptoManagerProvider;
    }

    @Override
    public SecureStorage get() {
        // The null check cannot fail here, since a constructor result is never null.
        return Preconditions.checkNotNullFromProvides(new SecureStorage(cryptoManagerProvider.get()));
    }
}
