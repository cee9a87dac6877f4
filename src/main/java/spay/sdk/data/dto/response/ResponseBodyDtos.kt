/*
 * Each DTO is the shape Gson fills from a backend response body. Its toModel copies the fields one
 * to one into the matching domain class, and BnplApiClient uses it as the body mapper it hands to
 * the ErrorHandler.
 */
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.AmountData
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.GraphBnpl
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.MerchantInfo
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.bnpl.ButtonBnpl
import spay.sdk.domain.model.response.payment_token.success_response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.promo.PromoInfo

/**
 * Response bodies as Gson reads them from the payment backend; toModel gives the domain form.
 */
data class SessionIdResponseBodyDto(val sessionId: String) {
    fun toModel() = SessionIdResponseBody(sessionId)
}

data class AuthResponseBodyDto(val userInfo: UserInfoDto) {
    /**
     * userInfo is handed over still as a UserInfoDto, because AuthResponseBody holds the DTO type;
     * UserInfoDto.toModel is not applied here.
     */
    fun toModel() = AuthResponseBody(userInfo)
}

data class ListOfCardsResponseBodyDto(
    val paymentToolInfo: List<PaymentToolInfo>?,
    val orderAmount: AmountData?,
    val merchantName: String?,
    val merchantLogoUrl: String?,
    val additionalCards: Boolean?,
    val promoInfo: PromoInfo?,
    val merchantInfo: MerchantInfo?,
) {
    /**
     * Arguments go by position, so reordering the properties of either class would silently swap
     * merchantName and merchantLogoUrl, which share a type.
     */
    fun toModel() = ListOfCardsResponseBody(
        paymentToolInfo, orderAmount, merchantName, merchantLogoUrl, additionalCards, promoInfo, merchantInfo
    )
}

data class PaymentPlanBnplResponseBodyDto(val graphBnpl: GraphBnpl?, val buttonBnpl: ButtonBnpl?) {
    fun toModel() = PaymentPlanBnplResponseBody(graphBnpl, buttonBnpl)
}

data class PaymentOrderResponseBodyDto(val orderId: String, val status: String) {
    /**
     * This one is positional too: orderId and status are both String, so their order must match
     * PaymentOrderResponseBody.
     */
    fun toModel() = PaymentOrderResponseBody(orderId, status)
}

data class PaymentTokenResponseBodyDto(val paymentToken: String, val initiateBankInvoiceId: String?) {
    fun toModel() = PaymentTokenResponseBody(paymentToken, initiateBankInvoiceId)
}
