package spay.sdk.internal

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody

/**
 * Parameters of the payment the flow runs for.
 */
data class PaymentParams(val orderInfo: String?)

/**
 * Carries a result from another screen (the bank sign-in) into the payment flow.
 */
class ResultChannel<T>(val result: T?)

/**
 * What the emission use case sends: the merchant's authorization and, for the scenario in use, the
 * card list request and the auth request (absent without a bank sign-in result).
 */
data class EmissionRequest(
    val authorization: String,
    val paymentParams: PaymentParams,
    val listOfCardsWithOrderId: ListOfCardsWithOrderIdRequestBody?,
    val listOfCardsWithPurchase: ListOfCardsWithPurchaseRequestBody?,
    val authWithOrderId: AuthWithOrderIdRequestBody?,
    val authWithPurchase: AuthWithPurchaseRequestBody?,
)

/**
 * Clears the session when the payment sheet closes.
 */
class ClientRepository(private val checkoutStore: CheckoutStore, private val paymentToolStore: PaymentToolStore) {
    fun clear() {
        // Both stores are cleared together; PaymentToolStoreImpl goes back to a default
        // OrderStateHolder.
        checkoutStore.clearState()
        paymentToolStore.clear()
    }
}

/**
 * Shared data of the bank sign-in.
 */
class ShareStore

/**
 * The biometric way to authenticate.
 */
class LocaleStore(private val authState: AuthState, private val launcher: BnplPaymentLauncher) : Authenticator

/**
 * Strings of the SDK's resources.
 */
class PaymentLinkStore(private val context: Context) {
    /**
     * The args fill the resource's format placeholders; an unknown resource id throws
     * Resources.NotFoundException.
     */
    fun getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)
}

/**
 * Gives the SDK's context to code that looks up the host app.
 */
class Logger(val context: Context)

/**
 * Describes the device for the auth request.
 */
class SupportStore {
    /**
     * Runs on the given dispatcher and gives the maker, the model and the release, in the form
     * "Maker Model; Android 13".
     */
    suspend fun getDeviceInfo(dispatcher: CoroutineDispatcher): String = withContext(dispatcher) {
        "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE}"
    }
}

/**
 * Creates the OTP code the backend sends for a token request.
 */
class TimerHelper(
    private val bnplApi: BnplApi,
    private val checkoutStore: CheckoutStore,
    private val sdkEventListener: SdkEventListener,
) {
    suspend fun execute(state: SdkState.RequestToken) {
        // Reads the authorization and merchant id from the store, so both must be set before this
        // runs.
        val response = bnplApi.createOtp(checkoutStore.authorization, CreateOtpSdkRequestBody(checkoutStore.merchantId))
        // Only a failure is reported; a success sends no event.
        if (response is spay.sdk.domain.model.response.ContentResponse.Error) {
            sdkEventListener.onEvent(SdkEvent.RequestFailed(response.error))
        }
    }
}
