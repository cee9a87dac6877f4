package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new EncryptionService from the CheckoutStore the provider returns.
 * SdkComponent supplies the cached one.
 */
public final class EncryptionServiceFactory implements Factory {

    public final Provider<CheckoutStore> tokenProvider;

    public EncryptionServiceFactory(
            Provider<CheckoutStore> tokenProvider
    ) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        return new EncryptionService(
                tokenProvider.get()
        );
    }
}
