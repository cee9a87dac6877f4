/*
 * Drives the BNPL API client built by bnplApiFor against a local PaymentBackendStub server. The
 * client shares one checkout store, so a session saved after the first call is sent with later
 * calls. One test walks the session, auth and card list calls for a registered order. The other
 * checks that error bodies become ApiError values and that a closed server gives NoInternet.
 */
package spay.sdk.internal

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spay.sdk.data.dto.response.UserInfoDto
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.response.AmountData
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.stub.PaymentBackendStub

@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {

    private val server = PaymentBackendStub()
    private val store = CheckoutStoreFactory(PaymentModule()).get()
    private val api = bnplApiFor(server, store)

    /**
     * Because this runs after every test, the server is shut down even when an assertion failed.
     */
    @After
    fun stop() = server.close()

    @Test
    fun clientGetsSessionAuthAndCardsOfARegisteredOrder() = runBlocking {
        server.addOrder("shop", "order-1", 12_000, "RUB", "Anna", "**** 1111", "**** 2222")
        val session = api.getSessionId("token", SessionIdWithOrderIdRequestBody("shop", "order-1"))
        // Saving the session response in the store is what lets the later calls carry the session;
        // the cast fails the test if the session call returned an error.
        store.setSuccessResponse(session as ContentResponse.Success<SessionIdResponseBody>)

        val auth = api.auth("token", AuthWithOrderIdRequestBody(
            url = "spaysdk://payment", merchantId = store.merchantId, state = null, xDeviceInfo = null,
            spayOrderId = "order-1", merchantLogin = "shop", appPackage = null,
        ))
        assertEquals(ContentResponse.Success(AuthResponseBody(UserInfoDto("Anna"))), auth)

        val cards = api.getListOfCards("token", ListOfCardsWithOrderIdRequestBody(store.merchantId, "shop", false, "order-1"))
        val body = (cards as ContentResponse.Success).data!!
        // Cards come back in the order addOrder registered them, and the order amount is the
        // 12_000 given there, with its currency.
        assertEquals(listOf("**** 1111", "**** 2222"), body.paymentToolInfo!!.map { it.cardNumber })
        assertEquals(AmountData(12_000, "RUB"), body.orderAmount)
    }

    @Test
    fun errorBodiesAndFailedConnectionsBecomeMappedErrors() = runBlocking {
        val unknownOrder = api.getSessionId("token", SessionIdWithOrderIdRequestBody("shop", "nope"))
        assertEquals(ContentResponse.Error(ErrorEntity.ApiError("ORDER_NOT_FOUND", "No order nope of merchant shop")), unknownOrder)
        // Without a cached session the interceptor sends no session header.
        val noSession = api.getListOfCards("token", ListOfCardsWithOrderIdRequestBody(store.merchantId, "shop", false, "nope"))
        assertEquals("SESSION_UNKNOWN", ((noSession as ContentResponse.Error).error as ErrorEntity.ApiError).errorCode)

        // Closing the server mid-test makes the next call fail to connect, and the client reports
        // that as a NoInternet error instead of throwing.
        server.close()
        assertEquals(ContentResponse.Error(ErrorEntity.NoInternet), api.checkAvailability())
    }
}
