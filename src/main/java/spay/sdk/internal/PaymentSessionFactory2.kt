/*
 * Builds a MerchantRepository on each get() call from the current values of three injected
 * providers.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PaymentSessionFactory2(
    val module: ApiModule2,
    val repositoryProvider: Provider<BnplApi>,
    val dataContractProvider: Provider<CheckoutStore>,
    val reducerProvider: Provider<SdkEventListener>
) : Factory<MerchantRepository> {
    override fun get(): MerchantRepository {
        // Each checkNotNull throws IllegalStateException if its provider yields null. The outer
        // Dagger precondition then checks the built repository.
        return Preconditions.checkNotNullFromProvides(
            MerchantRepository(
                checkNotNull(repositoryProvider.get()),
                checkNotNull(dataContractProvider.get()),
                checkNotNull(reducerProvider.get())
            )
        )
    }
}
