/*
 * Holds one checkout session's state in memory: the raw session, cards and BNPL plan responses,
 * merchant data for either scenario, and plain values such as token, currency and timer. Setters
 * store each response and push derived data into state flows that observers read. The most
 * important of these is the order screen data, which is rebuilt from the cached cards plus the
 * BNPL plan. That screen data is non-null only while a cards response is held, so the order of
 * setListOfCardsResponse and setPaymentResponse decides what the screen sees.
 */
package spay.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.data.dto.MerchantDataWithOrderId
import spay.sdk.data.dto.MerchantDataWithPurchase
import spay.sdk.domain.model.BnplPaymentData
import spay.sdk.domain.model.FraudMonInfo
import spay.sdk.domain.model.Scenarios
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.MerchantInfo
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.UserInfo
import spay.sdk.domain.model.response.promo.BannerData
import timber.log.Timber

/**
 * Built through injection with no arguments; all state starts empty and lasts only as long as this
 * instance.
 */
internal class PaymentSessionCache
@Inject constructor() : CheckoutStore {

    // Raw responses are kept so getters can unwrap Success data on demand; any other response kind
    // reads as null.
    private var sessionResponse: ContentResponse<SessionIdResponseBody>? = null
    private var cardsResponse: ContentResponse<ListOfCardsResponseBody>? = null
    private var bnplResponse: ContentResponse<PaymentPlanBnplResponseBody>? = null

    private var orderIdData: MerchantDataWithOrderId? = null
    private var purchaseData: MerchantDataWithPurchase? = null

    private var sessionIdValue: String? = null
    private var currencyValue: String? = null
    private var merchantNameValue: String = ""
    private var orderIdValue: String? = null
    private var phoneNumberValue: String? = null

    private val userInfoFlow = MutableStateFlow<UserInfo?>(null)
    override fun getUserInfoFlow(): StateFlow<UserInfo?> = userInfoFlow.asStateFlow()

    private val orderScreenFlow = MutableStateFlow<OrderScreenDataResponse?>(null)
    private val orderScreenDataResponseFlow: StateFlow<OrderScreenDataResponse?> =
        orderScreenFlow.asStateFlow()

    override fun getOrderScreenDataFlow() = orderScreenDataResponseFlow

    private val extraLinksFlow = MutableStateFlow<Map<String, String>?>(null)

    // Remaining time in milliseconds, or null when no timer is set.
    private val timerFlow = MutableStateFlow<Long?>(null)
    // Turned on only by setOtpRequired and turned off only by clearState.
    private var otpRequired = false
    private var fraudMonInfoValue: FraudMonInfo? = null

    // Returns the shared BnplPaymentData.bnplPaymentData value, not anything stored in this cache.
    override fun getBnplPaymentData(): BnplPaymentData = BnplPaymentData.bnplPaymentData
    // This initializer runs while bnplResponse is still null, so the flow starts as null;
    // afterwards it carries the BNPL plan body set in setPaymentResponse.
    private val selectedCardFlow = MutableStateFlow((bnplResponse as? ContentResponse.Success)?.data)
    // Also starts as null, then carries the cards body from setListOfCardsResponse.
    private val cardsFlow = MutableStateFlow((cardsResponse as? ContentResponse.Success)?.data)
    private val bannersFlow = MutableStateFlow<List<BannerData>?>(null)

    private val merchantInfoFlow = MutableStateFlow<MerchantInfo?>(null)
    override fun getMerchantInfoFlow(): StateFlow<MerchantInfo?> = merchantInfoFlow.asStateFlow()

    override fun getSelectedCardFlow() = selectedCardFlow

    override fun getCardsFlow() = cardsFlow

    // Generic types are erased, so this cast checks only that the response is a Success, not its
    // body type.
    override fun setSuccessResponse(response: ContentResponse.Success<*>) {
        sessionResponse = response as ContentResponse.Success<SessionIdResponseBody>
    }

    // Stores the plan, publishes it on selectedCardFlow and rebuilds the screen data from the
    // cached cards. With no cards response held yet, the screen data becomes null, so calling this
    // before setListOfCardsResponse leaves isAuthorized false. The rebuild passes no
    // multiple-cards flag, unlike setListOfCardsResponse.
    override fun setPaymentResponse(paymentPlanBnplResponseBodyContentResponse: ContentResponse.Success<*>) {
        paymentPlanBnplResponseBodyContentResponse as ContentResponse.Success<PaymentPlanBnplResponseBody>
        bnplResponse = paymentPlanBnplResponseBodyContentResponse
        selectedCardFlow.tryEmit(paymentPlanBnplResponseBodyContentResponse.data)
        val cards = (cardsResponse as? ContentResponse.Success)?.data
        val bnpl = (bnplResponse as? ContentResponse.Success)?.data
        if (cards != null) {
            orderScreenFlow.value = OrderScreenDataResponse(cards, bnpl)
        } else {
            orderScreenFlow.value = null
        }
    }

    // Only a Success with a non-null body updates user info; failures and empty bodies keep the
    // previous value.
    override fun setAuthResponse(response: ContentResponse<AuthResponseBody>) {
        if (response is ContentResponse.Success) {
            response.data?.let { userInfoFlow.value = it.userInfo.toModel() }
        }
    }

    // Caches the cards body and passes it to the banners, merchant info and cards flows before
    // rebuilding the order screen data.
    override fun setListOfCardsResponse(response: ContentResponse.Success<*>) {
        response as ContentResponse.Success<ListOfCardsResponseBody>
        Timber.d("cacheListOfCardsResponse: $response")
        cardsResponse = response
        bannersFlow.value = response.data?.promoInfo?.bannerList
        merchantInfoFlow.value = response.data?.merchantInfo
        cardsFlow.tryEmit(response.data)
        val cards = (cardsResponse as? ContentResponse.Success)?.data
        // Null only when the Success carries no body, in which case the screen data is cleared.
        if (cards != null) {
            val bnpl = (bnplResponse as? ContentResponse.Success)?.data
            // This flag is sticky: once earlier screen data had moreThanOneCard, it stays set. For
            // example, a previous value of true and a new additionalCards of false still give
            // true.
            val hasMultiple =
                orderScreenFlow.value?.moreThanOneCard == true || cards.additionalCards == true
            orderScreenFlow.value = OrderScreenDataResponse(cards, bnpl, hasMultiple)
        } else {
            orderScreenFlow.value = null
        }
    }

    override fun setOrderMerchantData(merchantDataWithOrderId: MerchantDataWithOrderId?) {
        orderIdData = merchantDataWithOrderId
    }

    override fun setPurchaseMerchantData(merchantDataWithPurchase: MerchantDataWithPurchase?) {
        purchaseData = merchantDataWithPurchase
    }

    // Only updates data that is already present; otherwise the screen data stays empty
    override fun setOrderScreenData(orderScreenDataResponse: OrderScreenDataResponse?) {
        // A null argument clears the screen data, which is how clearState resets it. Otherwise the
        // cards and plan are replaced, and the flag is recomputed from additionalCards or the
        // isGreaterThan(1) check on the paymentToolInfo size.
        orderScreenFlow.value = orderScreenDataResponse?.let {
            orderScreenFlow.value?.copy(
                it.listOfCardsResponseBody,
                it.paymentPlanBnplResponseBody,
                it.listOfCardsResponseBody.additionalCards == true || it.listOfCardsResponseBody.paymentToolInfo?.size.isGreaterThan(
                    1
                )
            )
        }
    }

    override fun setSessionId(sessionId: String?) {
        sessionIdValue = sessionId
    }

    // Not an override like the setters around it, so callers need the concrete
    // PaymentSessionCache; the same holds for setMerchantName and setOtpRequired.
    fun setCurrency(currency: String?) {
        currencyValue = currency
    }

    fun setMerchantName(merchantName: String) {
        merchantNameValue = merchantName
    }

    override fun setExtraParams(linksWithTitles: Map<String, String>) {
        extraLinksFlow.value = linksWithTitles
    }

    override fun setFraudInfo(fraudMonInfo: FraudMonInfo) {
        fraudMonInfoValue = fraudMonInfo
    }

    override fun setTimerValue(timeInMilliSeconds: Long?) {
        timerFlow.value = timeInMilliSeconds
    }

    fun setOtpRequired() {
        otpRequired = true
    }

    // Resets the session-scoped data only; currency, merchant name, orderIdValue, phone number,
    // extra links, banners and merchant info keep their values.
    override fun clearState() {
        Timber.d("clearCache ALL")

        selectedCardFlow.tryEmit(null)
        cardsFlow.tryEmit(null)
        sessionResponse = null
        cardsResponse = null
        bnplResponse = null
        userInfoFlow.value = null
        orderIdData = null
        purchaseData = null
        // Clearing the screen data also makes isAuthorized return false.
        setOrderScreenData(null)

        sessionIdValue = null
        timerFlow.value = null
        otpRequired = false
        fraudMonInfoValue = null
    }

    override fun isOtpRequired() = otpRequired

    override fun getExtraParamsFlow() = extraLinksFlow.asStateFlow()

    override fun getSessionIdBody(): SessionIdResponseBody? = (sessionResponse as? ContentResponse.Success)?.data

    override fun getPaymentToken() = sessionIdValue

    override fun getTimerFlow() = timerFlow.asStateFlow()
    override fun getSessionIdResponse(): ContentResponse<SessionIdResponseBody>? = sessionResponse

    // Purchase data takes precedence: with both kinds set this returns PurchaseScenario, and with
    // neither set it returns OrderIdScenario.
    override fun getScenario(): Scenarios =
        if (purchaseData != null) Scenarios.PurchaseScenario else Scenarios.OrderIdScenario

    // Returns the sessionId from the cached session body, or the string "-1" when no successful
    // session response is held.
    override fun getMerchantId() = (sessionResponse as? ContentResponse.Success)?.data?.sessionId ?: "-1"

    // Reads the authorization from the merchant data that matches the scenario, and returns an
    // empty string when that data or its field is missing.
    override fun getAuthorization() = (if (scenario is Scenarios.OrderIdScenario) orderIdData?.authorization else purchaseData?.authorization)
        ?: ""

    // Tries the scenario's own order number first, then the value from setOrderId. For example, a
    // purchase scenario whose orderNumber is null returns orderIdValue.
    override fun getOrderId() = (if (scenario is Scenarios.OrderIdScenario) orderIdData?.orderId else purchaseData?.purchase?.orderNumber) ?: orderIdValue


    override fun getOrderMerchantData(): MerchantDataWithOrderId? = orderIdData

    override fun getFraudInfo() = fraudMonInfoValue

    override fun getPurchaseMerchantData(): MerchantDataWithPurchase? = purchaseData

    // True exactly while order screen data is held, which requires a cached cards response with a
    // body.
    override fun isAuthorized() = orderScreenFlow.value != null

    override fun getMerchantName(): String = merchantNameValue

    // Based on the cached cards' paymentToolInfo; false when there is no cards response or the
    // list is empty.
    override fun isBnplAvailable() = !getPaymentTools().isNullOrEmpty()

    override fun getBannersFlow() = bannersFlow.asStateFlow()

    override fun getCurrency(): String? = currencyValue

    override fun getPaymentTools(): List<PaymentToolInfo>? {
        return (cardsResponse as? ContentResponse.Success)?.data?.paymentToolInfo
    }

    // Nothing to do for this in-memory cache
    override fun resetFlow() {}

    // Nothing to do for this in-memory cache
    override fun refresh() {}

    // Nothing runs in this in-memory cache that could be cancelled
    override fun cancel() {}

    // Read only by getOrderId, as its last fallback.
    override fun setOrderId(orderId: String?) {
        orderIdValue = orderId
    }

    override fun setPhoneNumber(value: String?) {
        phoneNumberValue = value
    }

}
