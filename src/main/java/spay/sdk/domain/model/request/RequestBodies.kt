/*
 * Retrofit sends these as JSON through Gson, so each property name is its key on the wire, and
 * renaming one changes the request. Most calls come in an order-id form and a purchase form, and
 * BnplApiClient picks the endpoint by which class it is given.
 */
package spay.sdk.domain.model.request

import spay.sdk.data.dto.Purchase

/**
 * Request bodies of the payment backend. After the session id call, merchantId carries the
 * session id the backend gave (CheckoutStore.getMerchantId).
 */
data class SessionIdWithOrderIdRequestBody(val merchantLogin: String, val orderId: String)

data class SessionIdWithPurchaseRequestBody(val merchantLogin: String, val purchase: Purchase)

/**
 * Unlike the purchase form, this one has no authCode and names its order spayOrderId rather than
 * orderId.
 */
data class AuthWithOrderIdRequestBody(
    val url: String,
    val merchantId: String?,
    val state: String?,
    val xDeviceInfo: String?,
    val spayOrderId: String,
    val merchantLogin: String,
    val appPackage: String?,
)

data class AuthWithPurchaseRequestBody(
    val url: String,
    val authCode: String?,
    val merchantId: String?,
    val state: String?,
    val xDeviceInfo: String?,
    val purchase: Purchase,
    val merchantLogin: String,
    val appPackage: String?,
)

/**
 * priorityCardOnly is sent as given; the two list-of-cards forms differ only in orderId versus
 * purchase.
 */
data class ListOfCardsWithOrderIdRequestBody(
    val merchantId: String?,
    val merchantLogin: String,
    val priorityCardOnly: Boolean,
    val orderId: String,
)

data class ListOfCardsWithPurchaseRequestBody(
    val merchantId: String?,
    val merchantLogin: String,
    val priorityCardOnly: Boolean,
    val purchase: Purchase,
)

data class PaymentBnplPlanRequestBody(val merchantId: String?)

/**
 * paymentId names the chosen card (PaymentToolInfo.paymentId).
 */
data class PaymentOrderRequestBody(val merchantId: String?, val paymentId: Int)

data class PaymentTokenWithOrderIdRequestBody(
    val merchantId: String?,
    val merchantLogin: String,
    val paymentId: Int,
    val orderId: String,
)

data class PaymentTokenWithPurchaseRequestBody(
    val merchantId: String?,
    val merchantLogin: String,
    val paymentId: Int,
    val purchase: Purchase,
)

data class CreateOtpSdkRequestBody(val merchantId: String?)

data class ConfirmOtpRequestBody(val merchantId: String?, val otpId: String, val otpCode: String)
