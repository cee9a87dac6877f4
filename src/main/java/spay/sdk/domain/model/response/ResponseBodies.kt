package spay.sdk.domain.model.response

import spay.sdk.data.dto.response.UserInfoDto
import spay.sdk.domain.model.response.bnpl.ButtonBnpl
import spay.sdk.domain.model.response.promo.PromoInfo

data class SessionIdResponseBody(val sessionId: String)

/**
 * userInfo keeps the DTO type; UserInfo is its mapped form via UserInfoDto.toModel.
 */
data class AuthResponseBody(val userInfo: UserInfoDto)

data class UserInfo(val name: String?)

/**
 * An amount in minor units with its currency.
 */
data class AmountData(val amount: Long, val currency: String?)

data class MerchantInfo(val bindingIsNeeded: Boolean?)

/**
 * amountData is compared with the order amount by AnalyticsTracker.buildCardItems; cardNumber may
 * be null, while productName and amountData may not.
 */
data class PaymentToolInfo(
    val paymentId: Int,
    val cardNumber: String?,
    val productName: String,
    val paymentSystemType: String?,
    val cardLogoUrl: String?,
    val amountData: AmountData,
    val countAdditionalCards: Int?,
    val priorityCard: Boolean,
)

/**
 * paymentToolInfo can be null, which is distinct from an empty list.
 */
data class ListOfCardsResponseBody(
    val paymentToolInfo: List<PaymentToolInfo>?,
    val orderAmount: AmountData?,
    val merchantName: String?,
    val merchantLogoUrl: String?,
    val additionalCards: Boolean?,
    val promoInfo: PromoInfo?,
    val merchantInfo: MerchantInfo?,
)

/**
 * One installment of a BNPL plan: amount in minor units, currency sign and due date.
 */
data class BnplPayment(val amount: Long, val currencyCode: String?, val date: String?)

/**
 * Both fields may be null, and nothing here ties count to the size of payments.
 */
data class GraphBnpl(val count: Int?, val payments: List<BnplPayment>?)

/**
 * Same shape as its DTO; either part may be missing.
 */
data class PaymentPlanBnplResponseBody(val graphBnpl: GraphBnpl?, val buttonBnpl: ButtonBnpl?)

/**
 * What the order screen shows: the cards, the BNPL plan if any, and whether the user has several
 * cards.
 */
data class OrderScreenDataResponse(
    val listOfCardsResponseBody: ListOfCardsResponseBody,
    val paymentPlanBnplResponseBody: PaymentPlanBnplResponseBody?,
    val moreThanOneCard: Boolean = false,
)

/**
 * The payment of the session's order, as the backend records it.
 */
data class PaymentOrderResponseBody(val orderId: String, val status: String)
