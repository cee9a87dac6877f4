/*
 * Builds the SDK's base component from all its modules over the Robolectric application. It checks
 * that the providers hand out the same cached instance on each get, that there is one feature
 * handler per FeatureType value, and that secure storage gives back what was put in. It then
 * points the component's API client at a local server and shows that a session stored in the
 * component's own store lets the following cards call find its order.
 */
package spay.sdk.internal

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.stub.PaymentBackendStub

@RunWith(RobolectricTestRunner::class)
class SdkBaseComponentTest {

    @Test
    fun componentHandsOutItsCachedSingletonsAndReachesTheBackend() = runBlocking {
        val base = SdkBaseComponent(
            BnplModule(), LoggingModule(), PaymentModule(), AppConfig(), ConfigModule(), NetworkModule(),
            ViewModelModule(), StorageModule(), BnplStorageModule(), FingerprintModule, CheckoutModule(),
            RuntimeEnvironment.getApplication(), emptyList()
        )
        val store = base.checkoutStoreProvider.get()
        assertSame(store, base.checkoutStoreProvider.get())
        assertEquals(FeatureType.values().size, base.featureHandlersProvider.get().featureHandlers.size)
        assertSame(base.featureHandlersProvider.get(), base.featureHandlersProvider.get())
        assertSame(base.imageLoaderProvider.get(), base.createImageProvider().imageLoader)
        assertTrue(base.httpClientFactory.get() is OkHttpClient)
        base.secureStorageProvider.get().put("pin", "1234")
        assertEquals("1234", base.secureStorageProvider.get().get("pin"))

        PaymentBackendStub().use { server ->
            base.apiClientProvider.get().baseUrl = server.baseUrl()
            server.addOrder("shop", "order-1", 500, "RUB", "Anna", "**** 1111")
            val api = BnplApiClient(base.paymentApiFactory.get(), ErrorHandler())
            val session = api.getSessionId("token", SessionIdWithOrderIdRequestBody("shop", "order-1"))
            // The cast holds only because the server knows order-1; for an unknown order the
            // response would be a failure and the cast would throw ClassCastException.
            store.setSuccessResponse(session as ContentResponse.Success<SessionIdResponseBody>)
            // The headers interceptor reads the same cached store, so the session id goes along.
            val cards = api.getListOfCards("token", ListOfCardsWithOrderIdRequestBody(store.merchantId, "shop", false, "order-1"))
            // Without a known session the server answers 401 SESSION_UNKNOWN, so Success shows
            // that the stored session id reached it.
            assertTrue(cards is ContentResponse.Success)
        }
    }
}
