package spay.sdk.internal

import android.content.Context
import dagger.Module
import dagger.Provides

/**
 * The SDK component's core module. CardRepositoryFactory, PaymentSessionFactory2 and
 * ApiServiceFactory receive it as their module.
 */
@Module
class ApiModule2 {

    /**
     * The backend calls over the Retrofit service; context, ipServiceApi and hashUtility are
     * handed in by ApiServiceFactory but not needed to build it.
     */
    @Provides
    fun provideApiService(
        context: Context,
        sPayApi: SPayApi,
        ipServiceApi: IpServiceApi,
        hashUtility: ErrorHandler
    ): PaymentApi = PaymentApiClient(sPayApi)
}
