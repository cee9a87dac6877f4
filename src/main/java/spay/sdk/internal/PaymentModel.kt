package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SessionIdResponseBody

/**
 * The emission use case: opens the session, authenticates, loads the cards and the BNPL plan into
 * the store, and tells the listener that the order screen is ready, or which call failed.
 */
internal class PaymentModel(
    private val merchantRepository: MerchantRepository,
    private val paymentRepository: PaymentRepository,
    private val sdkEventListener: SdkEventListener,
    private val checkoutStore: CheckoutStore,
    private val scenarioStore: ScenarioStore,
) : SuspendableHandler<EmissionRequest>() {

    override suspend fun handle(request: EmissionRequest, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        // Steps run in order and stop at the first error, e.g. a failed auth means the cards are
        // never requested.
        val failure = openSession(request) ?: merchantRepository.authorize(request) ?: paymentRepository.loadCards(request)
        // Each run sends exactly one event: RequestFailed with the first error, or
        // OrderScreenLoaded.
        sdkEventListener.onEvent(failure?.let { SdkEvent.RequestFailed(it.error) } ?: SdkEvent.OrderScreenLoaded)
    }

    private suspend fun openSession(request: EmissionRequest): ContentResponse.Error? {
        // A session already in the store is reused, so later runs skip the session request.
        if (checkoutStore.sessionIdBody != null) return null
        val session = scenarioStore.sessionId(request)
        // Only a success is stored; an error is returned and stops the run.
        if (session is ContentResponse.Success) checkoutStore.setSuccessResponse(session)
        return session as? ContentResponse.Error
    }
}

/**
 * Asks the backend for a session of the scenario's order: by order id, or by purchase.
 */
class ScenarioStore(private val bnplApi: BnplApi) {
    internal suspend fun sessionId(request: EmissionRequest): ContentResponse<SessionIdResponseBody> =
        request.listOfCardsWithOrderId?.let {
            // The order-id body takes precedence when both are set; with neither set, the !!
            // throws NullPointerException.
            bnplApi.getSessionId(request.authorization, SessionIdWithOrderIdRequestBody(it.merchantLogin, it.orderId))
        } ?: request.listOfCardsWithPurchase!!.let {
            bnplApi.getSessionId(request.authorization, SessionIdWithPurchaseRequestBody(it.merchantLogin, it.purchase))
        }
}

/**
 * Authenticates the payer with the bank sign-in result and caches the user.
 */
class MerchantRepository(
    private val bnplApi: BnplApi,
    private val checkoutStore: CheckoutStore,
    private val sdkEventListener: SdkEventListener,
) {
    internal suspend fun authorize(request: EmissionRequest): ContentResponse.Error? {
        // Without an auth body, which happens when there is no bank sign-in result, auth is
        // skipped and null lets the run go on.
        val response = request.authWithOrderId?.let { bnplApi.auth(request.authorization, it) }
            ?: request.authWithPurchase?.let { bnplApi.auth(request.authorization, it) }
            ?: return null
        // Stored whether the call succeeded or failed.
        checkoutStore.setAuthResponse(response)
        return response as? ContentResponse.Error
    }
}

/**
 * Loads the payer's cards and the BNPL plan of the order into the store.
 */
class PaymentRepository(private val bnplApi: BnplApi, private val checkoutStore: CheckoutStore) {
    internal suspend fun loadCards(request: EmissionRequest): ContentResponse.Error? {
        // The same precedence as the session request: order-id body first, otherwise the purchase
        // body, which must then be set.
        val cards = request.listOfCardsWithOrderId?.let { bnplApi.getListOfCards(request.authorization, it) }
            ?: bnplApi.getListOfCards(request.authorization, request.listOfCardsWithPurchase!!)
        // A card failure ends the step here, and the plan is never requested.
        if (cards !is ContentResponse.Success) return cards as ContentResponse.Error
        checkoutStore.setListOfCardsResponse(cards)
        // Uses the merchant id already in the store, not one taken from the request.
        val plan = bnplApi.getBnplPlan(request.authorization, PaymentBnplPlanRequestBody(checkoutStore.merchantId))
        // A failed plan does not fail the run: no plan is stored and null is still returned.
        if (plan is ContentResponse.Success) checkoutStore.setPaymentResponse(plan)
        return null
    }
}
