package spay.sdk.api

/**
 * Why a payment or token request failed, as the merchant's app is told.
 */
sealed class MerchantError(val description: String?) {
    /**
     * Here the description is non-null, while the timeout and unexpected errors may carry null.
     */
    class SPayApiError(description: String) : MerchantError(description)

    class TimeoutException(message: String?) : MerchantError(message)

    class UnexpectedError(message: String?) : MerchantError(message)

    /**
     * Carries no text, so its description is always null.
     */
    class NoInternetConnection : MerchantError(null)
}

/**
 * The payment outcome handed to the merchant's result callback when the SDK closes.
 */
sealed class PaymentResult {
    class Success : PaymentResult()

    class Processing : PaymentResult()

    class Cancel : PaymentResult()

    /**
     * Carries the same MerchantError type as PaymentTokenResult.Error.
     */
    class Error(val merchantError: MerchantError) : PaymentResult()
}

/**
 * The payment token handed to the merchant's token callback.
 */
sealed class PaymentTokenResult {
    class Success(val paymentToken: String) : PaymentTokenResult()

    class Error(val merchantError: MerchantError) : PaymentTokenResult()
}
