/*
 * Checks the CheckoutStore's cache of server responses and merchant data without any server.
 * Setters take ContentResponse values or merchant data, and the tests read derived values:
 * merchantId, orderId, authorization, the scenario and the combined order screen data flow. Each
 * test expects a store with nothing set yet, whose fallbacks (merchant id "-1", OrderIdScenario,
 * null screen data) are part of what is checked.
 */
package spay.sdk.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import spay.sdk.data.dto.MerchantDataWithOrderId
import spay.sdk.data.dto.MerchantDataWithPurchase
import spay.sdk.data.dto.Purchase
import spay.sdk.data.dto.response.UserInfoDto
import spay.sdk.domain.model.Scenarios
import spay.sdk.domain.model.response.AmountData
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.GraphBnpl
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.MerchantInfo
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.UserInfo

class PaymentSessionCacheTest {

    private val store: CheckoutStore = CheckoutStoreFactory(PaymentModule()).get()
    /**
     * A single card. cards(additional) changes only the fifth field, the flag that the screen data
     * turns into moreThanOneCard.
     */
    private val card = PaymentToolInfo(1, "*1234", "Visa Classic", "VISA", null, AmountData(5000, "RUB"), 0, true)
    private fun cards(additional: Boolean?) = ListOfCardsResponseBody(
        listOf(card), AmountData(5000, "RUB"), "Shop", null, additional, null, MerchantInfo(false)
    )
    /**
     * A plan of four parts with no payments, compared only by equality.
     */
    private val plan = PaymentPlanBnplResponseBody(GraphBnpl(4, emptyList()), null)

    @Test
    fun cachesSessionCardsPlanAuthAndMerchantData() {
        store.setSuccessResponse(ContentResponse.Success(SessionIdResponseBody("S-1")))
        store.setOrderMerchantData(MerchantDataWithOrderId("auth", "shop", "ord-7", "com.shop"))
        store.setAuthResponse(ContentResponse.Success(AuthResponseBody(UserInfoDto("Ann"))))
        store.setListOfCardsResponse(ContentResponse.Success(cards(false)))
        store.setPaymentResponse(ContentResponse.Success(plan))

        // merchantId comes from the session response, S-1, not from the merchant data.
        assertEquals("S-1", store.merchantId)
        assertEquals("ord-7", store.orderId)
        assertEquals("auth", store.authorization)
        assertEquals(UserInfo("Ann"), store.userInfoFlow.value)
        assertEquals(MerchantInfo(false), store.merchantInfoFlow.value)
        assertEquals(listOf(card), store.paymentTools)
        assertEquals(cards(false), store.orderScreenDataFlow.value?.listOfCardsResponseBody)
        assertEquals(plan, store.orderScreenDataFlow.value?.paymentPlanBnplResponseBody)
        assertTrue(store.isAuthorized)
        assertTrue(store.isBnplAvailable)
    }

    @Test
    fun purchaseDataWinsTheScenarioElseOrderId() {
        assertEquals(Scenarios.OrderIdScenario, store.scenario)
        store.setOrderMerchantData(MerchantDataWithOrderId("a1", "shop", "ord-1", null))
        // With both kinds of merchant data set, the purchase data decides the scenario, orderId
        // and authorization: P-9 and a2 rather than ord-1 and a1.
        store.setPurchaseMerchantData(MerchantDataWithPurchase("a2", "shop", Purchase("P-9", 100, "RUB"), null))
        assertEquals(Scenarios.PurchaseScenario, store.scenario)
        assertEquals("P-9", store.orderId)
        assertEquals("a2", store.authorization)
    }

    @Test
    fun merchantIdFallsBackWithoutSuccessfulSession() {
        assertEquals("-1", store.merchantId)
        // A success with a null body also leaves the fallback of "-1".
        store.setSuccessResponse(ContentResponse.Success(null))
        assertEquals("-1", store.merchantId)
    }

    @Test
    fun severalCardsFlagComesFromCardsAndOnlyTurnsOn() {
        store.setListOfCardsResponse(ContentResponse.Success(cards(true)))
        assertTrue(store.orderScreenDataFlow.value!!.moreThanOneCard)
        // Once cards with additional cards have set the flag, a later cards response without them
        // does not turn it off.
        store.setListOfCardsResponse(ContentResponse.Success(cards(false)))
        assertTrue(store.orderScreenDataFlow.value!!.moreThanOneCard)
        // a plan alone rebuilds the screen data without the flag
        store.setPaymentResponse(ContentResponse.Success(plan))
        assertFalse(store.orderScreenDataFlow.value!!.moreThanOneCard)
        // screen data set with a single card and no additional cards has no several-cards flag
        store.setOrderScreenData(OrderScreenDataResponse(cards(false), null))
        assertFalse(store.orderScreenDataFlow.value!!.moreThanOneCard)
    }

    @Test
    fun planWithoutCardsLeavesScreenEmptyAndClearStateResetsSession() {
        // A plan with no cards yet leaves the screen data null; it is built only once cards exist.
        store.setPaymentResponse(ContentResponse.Success(plan))
        assertNull(store.orderScreenDataFlow.value)
        store.setListOfCardsResponse(ContentResponse.Success(cards(null)))
        store.setSuccessResponse(ContentResponse.Success(SessionIdResponseBody("S-2")))
        store.setTimerValue(10L)
        // One clearState call drops the screen data, auth, session id, timer and tools.
        store.clearState()
        assertNull(store.orderScreenDataFlow.value)
        assertFalse(store.isAuthorized)
        assertEquals("-1", store.merchantId)
        assertNull(store.timerFlow.value)
        assertNull(store.paymentTools)
    }
}
