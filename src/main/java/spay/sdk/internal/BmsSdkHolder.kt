package spay.sdk.internal

import android.content.Context
import okhttp3.OkHttpClient
import zone.bi.mobile.fingerprint.api.BmsSdk

/**
 * Holds the device fingerprint SDK, started with the SDK's settings and an OkHttp client builder.
 */
internal class BmsSdkHolder(
    context: Context,
    config: BmsConfig,
    httpClientBuilder: () -> OkHttpClient.Builder
) {
    /**
     * Created together with the holder; the builder is passed as a function, not as a built
     * client.
     */
    val bmsSdk = BmsSdk(context, config.appPackage, httpClientBuilder)
}
