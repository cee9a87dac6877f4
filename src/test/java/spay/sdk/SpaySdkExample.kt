package spay.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sberid.sdk.auth.model.SberIDResultModel
import spay.sdk.data.dto.MerchantDataWithOrderId
import spay.sdk.internal.CloseEvent
import spay.sdk.internal.LoginViewModel
import spay.sdk.internal.PaymentViewModel
import spay.sdk.internal.ScreenState
import spay.sdk.internal.SdkEvent
import spay.sdk.internal.ViewModelRegistry
import spay.sdk.internal.awaitScreen
import spay.sdk.internal.showSuccessScreen
import spay.sdk.stub.PaymentBackendStub

/**
 * Runs the SDK from its start as a merchant app would, against the backend stand-in on loopback,
 * and prints what the screens show: `mvn -q test -Dtest=SpaySdkExample`.
 */
@RunWith(RobolectricTestRunner::class)
class SpaySdkExample {

    @Test
    fun payForAnOrder() = PaymentBackendStub().use { backend ->
        backend.addOrder("flower-shop", "order-42", 249_900, "RUB", "Anna", "4276 **** 1111", "2202 **** 2222")

        // The host app: an activity that starts the SDK and hands in its merchant data and callbacks.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val component = SpaySdk.init(activity)
        // Points the API client at the stub's loopback address before any request is made.
        component.appComponent.apiClientProvider.get().baseUrl = backend.baseUrl()
        val store = component.appComponent.checkoutStoreProvider.get()
        // The merchant data names the same merchant and order the stub registered above.
        store.setOrderMerchantData(MerchantDataWithOrderId("merchant-token", "flower-shop", "order-42", activity.packageName))
        SdkCallbacks.paymentResultCallback = { println("merchant got the payment result: ${it.javaClass.simpleName}") }

        // The registry is the factory the activity's ViewModelProvider uses to create
        // PaymentViewModel.
        val registry = component.viewModelFactoryProvider.get().get() as ViewModelRegistry<*>
        val payment = ViewModelProvider(activity, registry)[PaymentViewModel::class.java]
        component.eventListenerProvider.get().onEvent(SdkEvent.StartSdkFlow("order-42", null))
        // The first awaited screen must be the auth method list; any other state fails the cast.
        val methods = awaitScreen(payment) as ScreenState.AuthMethods
        println("auth methods offered: ${methods.methods.map { it.javaClass.simpleName }}")

        // The bank sign-in answers; the SDK authenticates and loads the cards.
        (methods.methods.first() as LoginViewModel).onLoginResult(SberIDResultModel("state-1", "auth-code-1"))
        // Waits past intermediate states until the order screen is shown after sign-in.
        println("payment sheet shows: ${awaitScreen(payment) { it is ScreenState.Order }}")
        println("payer: ${store.userInfoFlow.value?.name}, cards: ${store.paymentTools?.map { it.cardNumber }}")

        // The success screen is shown directly on the host activity, outside the view model flow.
        val binding = showSuccessScreen(activity)
        println("success screen shows: ${binding.orderSum.text} at ${binding.shopName.text}")
        binding.closeButton.performClick()
        payment.handleEvent(CloseEvent)
    }
}
