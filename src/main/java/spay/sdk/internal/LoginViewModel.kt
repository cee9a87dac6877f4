/*
 * onLoginResult launches ScenarioRouteLambda in viewModelScope with the sign-in result. Each of
 * the two handle methods takes the order reference for its scenario from CheckoutStore and then
 * calls startFlow. startFlow marks auth as requested before it emits StartSdkFlow carrying the
 * result.
 */
package spay.sdk.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sberid.sdk.auth.login.SberIDLoginManager
import sberid.sdk.auth.model.SberIDResultModel

/**
 * The bank sign-in: hands the sign-in result to the payment flow of the scenario in use.
 */
internal class LoginViewModel(
    val checkoutStore: CheckoutStore,
    private val config: AppConfig2,
    private val shareStore: ShareStore,
    private val authState: AuthState,
    private val sberIdLoginManager: SberIDLoginManager,
    private val sdkEventListener: SdkEventListener,
) : ViewModel(), Authenticator {

    fun onLoginResult(result: SberIDResultModel) {
        // The launched work is cancelled when the view model is cleared.
        viewModelScope.launch { ScenarioRouteLambda(this@LoginViewModel, result).execute() }
    }

    /**
     * orderInfo is null when CheckoutStore holds no order data, and it is passed on unchanged.
     */
    fun handleOrderIdScenario(result: SberIDResultModel) =
        startFlow(checkoutStore.orderMerchantData?.orderId, result)

    fun handlePurchaseScenario(result: SberIDResultModel) =
        startFlow(checkoutStore.purchaseMerchantData?.purchase?.orderNumber, result)

    private fun startFlow(orderInfo: String?, result: SberIDResultModel) {
        authState.requestAuth()
        sdkEventListener.onEvent(SdkEvent.StartSdkFlow(orderInfo, ResultChannel(result)))
    }
}
