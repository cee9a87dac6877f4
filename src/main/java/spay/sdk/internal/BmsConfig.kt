package spay.sdk.internal

import android.content.Context

/**
 * Settings of the device fingerprint SDK: the host app's package.
 */
internal class BmsConfig(context: Context) {
    /**
     * Read once at construction from the host app's context.
     */
    val appPackage: String = context.packageName
}
