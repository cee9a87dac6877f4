/*
 * Dagger factory that builds a PaymentApi by taking a Context, SPayApi, IpServiceApi and
 * ErrorHandler from their providers and passing them to ApiModule2.provideApiService.
 */
package spay.sdk.internal

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ApiServiceFactory(
    private val module: ApiModule2,
    private val contextProvider: Provider<Context>,
    private val sPayApiProvider: Provider<SPayApi>,
    private val ipServiceApiProvider: Provider<IpServiceApi>,
    private val hashUtilityProvider: Provider<ErrorHandler>
) : Factory<PaymentApi> {

    override fun get(): PaymentApi {
        // Each get() call reads all four providers again, and checkNotNullFromProvides throws if
        // the module returns null.
        return Preconditions.checkNotNullFromProvides(
            module.provideApiService(
                context = contextProvider.get(),
                sPayApi = sPayApiProvider.get(),
                ipServiceApi = ipServiceApiProvider.get(),
                hashUtility = hashUtilityProvider.get()
            )
        )
    }

}
