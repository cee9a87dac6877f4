package spay.sdk.internal;

/**
 * Dagger module of the checkout's payment logger, which SecureStorageProviderFactory provides.
 */
@dagger.Module
public final class CheckoutModule {
    public AnalyticsTracker3 provideSecureStorageProvider(SecureStorage secureStorage, BnplPaymentLauncher launcher) {
        return new PaymentLogger(secureStorage, launcher);
    }
}
