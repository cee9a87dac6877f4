package spay.sdk.data.dto

/**
 * What the merchant app hands in for an order it has already registered.
 */
data class MerchantDataWithOrderId(
    val authorization: String,
    val merchantLogin: String,
    val orderId: String,
    val appPackage: String?,
)
