package spay.sdk

import spay.sdk.api.PaymentResult
import spay.sdk.api.PaymentTokenResult

/**
 * The merchant app's callbacks for the payment token and the payment result.
 */
object SdkCallbacks {
    /**
     * Both callbacks are null until the merchant app sets them, and they are process-wide, so the
     * last assignment wins.
     */
    var paymentTokenCallback: ((PaymentTokenResult) -> Unit)? = null

    var paymentResultCallback: ((PaymentResult) -> Unit)? = null
}
