package spay.sdk.data.dto

/**
 * What the merchant app hands in when it pays for a purchase description.
 */
data class MerchantDataWithPurchase(
    val authorization: String,
    val merchantLogin: String,
    val purchase: Purchase,
    val appPackage: String?,
)

/**
 * The purchase: order number, amount in minor units and currency.
 */
data class Purchase(
    val orderNumber: String,
    val amount: Long,
    val currency: String,
)
