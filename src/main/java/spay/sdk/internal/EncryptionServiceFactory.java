/*
 * Dagger factory that creates a new EncryptionService from the current CheckoutStore on every get;
 * SdkComponent hands it to the card balance factory.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionServiceFactory implements Factory {

    public final Provider<CheckoutStore> checkoutStoreProvider;

    public EncryptionServiceFactory(
            Provider<CheckoutStore> checkoutStoreProvider
    ) {
        this.checkoutStoreProvider = checkoutStoreProvider;
    }

    @Override
    public final Object get() {
        return new EncryptionService(
                checkoutStoreProvider.get()
        );
    }
}
