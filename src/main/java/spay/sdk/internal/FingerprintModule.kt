/*
 * Supplies the fingerprint SDK factory to the dependency graph. It builds a BMS SDK holder from
 * the context and follows its API provider chain down to that factory.
 */
package spay.sdk.internal

import android.content.Context
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import zone.bi.mobile.fingerprint.api.FingerprintSdkFactory

@Module
internal object FingerprintModule {
    /**
     * The lambda hands the holder a fresh builder from the injected client, so the SDK's HTTP
     * setup starts from that client's settings.
     */
    @Provides
    @JvmStatic
    @JvmName("provideFingerprintSdkFactory")
    internal fun provideFingerprintSdkFactory(
        context: Context,
        okHttpClient: OkHttpClient
    ): FingerprintSdkFactory = BmsSdkHolder(
        context = context, config = BmsConfig(context = context)
    ) { okHttpClient.newBuilder() }
        .bmsSdk
        .apiProvider
        .fingerprintApi
        .fingerprintSdkFactory
}
