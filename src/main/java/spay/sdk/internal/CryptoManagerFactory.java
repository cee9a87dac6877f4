package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new CryptoManager over the key-value storage on each get; the launcher provider is kept but not
 * needed to build it.
 */
public final class CryptoManagerFactory implements Factory<CryptoManager> {

    public final CheckoutModule module;

    public final Provider<KeyValueStorage> keyValueStorageProvider;

    public final Provider<BnplPaymentLauncher> launcherProvider;

    public CryptoManagerFactory(
            CheckoutModule module,
            Provider<KeyValueStorage> keyValueStorageProvider,
            Provider<BnplPaymentLauncher> launcherProvider
    ) {
        this.module = module;
        this.keyValueStorageProvider = keyValueStorageProvider;
        this.launcherProvider = launcherProvider;
    }

    @Override
    public CryptoManager get() {
        // Each get builds a new CryptoManager, but once the key is saved they all load that one
        // key, so their cipher texts are interchangeable.
        return Preconditions.checkNotNullFromProvides(new CryptoManager(keyValueStorageProvider.get()));
    }
}
