package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new CryptoManager over the key-value storage on each get; the token provider is kept but not
 * needed to build it.
 */
public final class CryptoManagerFactory implements Factory<CryptoManager> {

    public final CheckoutModule module;

    public final Provider<KeyValueStorage> keyValueStorageProvider;

    public final Provider<BnplPaymentLauncher> tokenProvider;

    public CryptoManagerFactory(
            CheckoutModule module,
            Provider<KeyValueStorage> keyValueStorageProvider,
            Provider<BnplPaymentLauncher> tokenProvider
    ) {
        this.module = module;
        this.keyValueStorageProvider = keyValueStorageProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public CryptoManager get() {
        return Preconditions.checkNotNullFromProvides(new CryptoManager(keyValueStorageProvider.get()));
    }
}
