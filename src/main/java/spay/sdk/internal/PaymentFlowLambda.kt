/*
 * Runs one payment attempt. It preselects the only card when exactly one payment tool exists, then
 * authorizes, then passes the request to the full emission use case on the IO dispatcher. If
 * authorization returns nothing, it reports an unexpected error instead.
 */
package spay.sdk.internal

import kotlinx.coroutines.Dispatchers
import sberid.sdk.auth.model.SberIDResultModel
import timber.log.Timber

internal class PaymentFlowLambda(
    private val paymentInitializer: PaymentViewModel,
    private val params: PaymentParams,
    private val resultChannel: ResultChannel<SberIDResultModel>
) {

    suspend fun execute() {
        val tools =  paymentInitializer.sPayDataContract.paymentTools
        // карта только одна
        if (tools?.size == 1) {
            // Index 0 is the sole entry here; a null tool list or two or more tools skip
            // preselection.
            paymentInitializer.sdkReducer.onEvent(SdkEvent.OnScreenEvent(ScreenEvent.SelectCard(0)))
        }
        val authRequest = paymentInitializer.executeAuth(params, resultChannel)

        if (authRequest != null) {
            paymentInitializer.fullEmissionUseCase.handle(authRequest, Dispatchers.IO)
        } else {
            Timber.e("Unpredictable case")
            paymentInitializer.sdkReducer.onEvent(SdkEvent.UnexpectedError)
        }
    }
}
