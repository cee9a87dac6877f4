/*
 * Dagger factory that produces an AnalyticsTracker3 by passing a SecureStorage and a
 * BnplPaymentLauncher from their providers to CheckoutModule.provideSecureStorageProvider; a null
 * result makes checkNotNullFromProvides throw.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SecureStorageProviderFactory(
    private val module: CheckoutModule,
    private val secureSharedPreferencesProvider: Provider<SecureStorage>,
    private val metricUtilProvider: Provider<BnplPaymentLauncher>,
) : Factory<AnalyticsTracker3> {

    override fun get(): AnalyticsTracker3 {
        return Preconditions.checkNotNullFromProvides(
            module.provideSecureStorageProvider(
                secureSharedPreferencesProvider.get(), metricUtilProvider.get()
            )
        )
    }

}
