// Stand-in for the device fingerprint SDK (zone.bi.mobile.fingerprint), which cannot be had here:
// only the chain the SDK reads, from the SDK object to its fingerprint SDK factory.
package zone.bi.mobile.fingerprint.api

import android.content.Context
import okhttp3.OkHttpClient

class BmsSdk(context: Context, appPackage: String, httpClientBuilder: () -> OkHttpClient.Builder) {
    val apiProvider = ApiProvider(FingerprintApi(FingerprintSdkFactory(context, appPackage, httpClientBuilder)))
}

class ApiProvider(val fingerprintApi: FingerprintApi)

class FingerprintApi(val fingerprintSdkFactory: FingerprintSdkFactory)

class FingerprintSdkFactory(
    val context: Context,
    val appPackage: String,
    val httpClientBuilder: () -> OkHttpClient.Builder
)
