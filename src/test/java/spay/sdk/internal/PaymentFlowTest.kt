/*
 * Drives the payment view model end to end against a local PaymentBackendStub server through a
 * real BnplApi client, and checks the screens it reaches and what the merchant callbacks receive.
 * viewModel() wires every factory around one shared CheckoutStore, card repository (tools), event
 * reducer and auth state, so events fed to the reducer and data written to the store are what the
 * view model sees. awaitScreen pumps the main looper until a matching screen shows. Both SDK
 * callbacks append to results, so the assertions read outcomes by index in the order they arrived.
 */
package spay.sdk.internal

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.text.SpannableString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sberid.sdk.auth.model.SberIDResultModel
import spay.sdk.SdkCallbacks
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.api.PaymentTokenResult
import spay.sdk.data.dto.MerchantDataWithOrderId
import spay.sdk.data.dto.MerchantDataWithPurchase
import spay.sdk.data.dto.Purchase
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.UserInfo
import spay.sdk.domain.model.response.payment_token.success_response.PaymentTokenResponseBody
import spay.sdk.stub.PaymentBackendStub

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server with
     * its own orders and sessions, and tearDown stops it.
     */
    private val server = PaymentBackendStub()
    private val store = CheckoutStoreFactory(PaymentModule()).get()
    private val tools = CardRepositoryFactory(ApiModule2()).get()
    private val reducer = SdkEventReducer(tools, store)
    private val auth = AuthStateImpl()
    /**
     * bnplApiFor hands this store to the client's interceptor, and the server finds the order for
     * every call after the session call by its X-Session-Id header. Whichever session the store
     * holds therefore decides which order those calls reach.
     */
    private val api = bnplApiFor(server, store)
    private val results = mutableListOf<Any>()
    /**
     * Set by viewModel(), so the sign-in test can deliver its login result to the same login view
     * model the payment view model was built with; reading it earlier throws.
     */
    private lateinit var login: LoginViewModel

    init {
        // Set before anything is launched, so coroutines on Dispatchers.Main run at once on the
        // calling thread; resetMain in tearDown undoes this for other tests.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Amount 12_000 in minor units with two cards: the server lists them as ids 1 and 2, with
        // 1111 first as the priority card, and reports several cards because there are more than
        // one.
        server.addOrder("shop", "order-1", 12_000, "RUB", "Anna", "1111", "2222")
        SdkCallbacks.paymentResultCallback = { results += it }
        SdkCallbacks.paymentTokenCallback = { results += it }
    }

    @After
    fun tearDown() {
        server.close()
        // Stops the server first, then restores Main so the unconfined dispatcher does not carry
        // over into other test classes.
        Dispatchers.resetMain()
    }

    /**
     * Each provider lambda returns this test's single store, reducer, tools or auth, so every call
     * builds a new payment view model and a new login view model over the same shared state.
     */
    private fun viewModel(): PaymentViewModel {
        val context = RuntimeEnvironment.getApplication()
        val launcher = AppConfig2(store)
        val loginFactory = LoginViewModelFactory(
            { store }, ViewModelStoreProvider { store }, { ShareStore() }, { auth }, SberIdLoginManagerProvider(SberIdModule()) as javax.inject.Provider<sberid.sdk.auth.login.SberIDLoginManager>, { reducer }
        )
        login = loginFactory.get()
        val emission = PaymentModelFactory(
            PaymentSessionFactory2(ApiModule2(), { api }, { store }, { reducer }), { PaymentRepository(api, store) }, { reducer },
            { store }, ScenarioStoreFactory { api } as javax.inject.Provider<ScenarioStore>
        )
        return CheckoutViewModelFactory(
            { tools }, { store }, { reducer }, { launcher }, { ClientRepository(store, tools) }, { auth }, emission, loginFactory,
            PaymentStatusFactory({ auth }, { launcher }) as javax.inject.Provider<LocaleStore>, { TimerHelper(api, store, reducer) },
            { PaymentLinkStore(context) }, { Logger(context) }, { SupportStore() }
        ).get()
    }

    @Test
    fun signInResultRunsTheEmissionForEitherScenario() {
        // Runs the flow once per merchant-data scenario. Purchase("order-1", 12_000, "RUB")
        // matches the registered amount and currency, so the server's purchase check passes; any
        // other amount would get 400 PURCHASE_MISMATCH.
        val scenarios = listOf<(CheckoutStore) -> Unit>(
            { it.setOrderMerchantData(MerchantDataWithOrderId("token", "shop", "order-1", null)) },
            { it.setPurchaseMerchantData(MerchantDataWithPurchase("token", "shop", Purchase("order-1", 12_000, "RUB"), null)) },
        )
        for (save in scenarios) {
            // Each pass starts by clearing the repository over the shared store and tools, and
            // builds its own view model.
            ClientRepository(store, tools).clear()
            val vm = viewModel()
            // Merchant data is written only after the view model is built, so the test passes only
            // if the flow reads it when the sign-in result arrives.
            save(store)
            // The login result alone sets the flow going. The assertions below need the session,
            // auth and card calls to have reached the server.
            login.onLoginResult(SberIDResultModel("state", "code"))
            assertEquals(ScreenState.Order("order-1", false, null), awaitScreen(vm) { it is ScreenState.Order })
            // The numbers come back in the order the server registered them: 1111, then 2222.
            assertEquals(listOf("1111", "2222"), store.paymentTools!!.map { it.cardNumber })
            assertEquals(UserInfo("Anna"), store.userInfoFlow.value)
            assertEquals(OutcomeState.OrderScreenData::class, tools.orderState.outcomeState!!::class)
        }
    }

    // closes once the view model has handled the state before: its states are handled in order
    private fun closeAfterHandled(vm: PaymentViewModel) {
        reducer.onEvent(SdkEvent.StartAuth)
        awaitScreen(vm) { it is ScreenState.AuthMethods }
        vm.handleEvent(CloseEvent)
    }

    @Test
    fun failuresShowTheirScreenAndReachTheMerchantOnClose() {
        val vm = viewModel()
        // Closing before any flow has started produces the first result, the Cancel that
        // results[0] checks.
        vm.handleEvent(CloseEvent)
        store.setOrderMerchantData(MerchantDataWithOrderId("token", "shop", "unknown", null))
        auth.requestAuth()
        // Order "unknown" is not registered, so the server answers the session call with 404
        // ORDER_NOT_FOUND. Its description reaches the merchant in results[1], and the screen
        // shows ErrorEntity.Unknown.
        reducer.onEvent(SdkEvent.StartSdkFlow("unknown", null))
        assertEquals(ScreenState.PaymentStatus(ResultState.Failure(ErrorEntity.Unknown)), awaitScreen(vm) { it is ScreenState.PaymentStatus })
        closeAfterHandled(vm)

        // A failure fed straight to the reducer, with no server call, must also reach the status
        // screen and the merchant, here as a TimeoutException.
        reducer.onEvent(SdkEvent.RequestFailed(ErrorEntity.TimeOut))
        assertEquals(ScreenState.PaymentStatus(ResultState.Failure(ErrorEntity.TimeOut)), awaitScreen(vm) { it is ScreenState.PaymentStatus })
        closeAfterHandled(vm)

        // With the server stopped the session call cannot connect. The flow shows this as the
        // NoInternet screen and reports it as NoInternetConnection.
        server.close()
        store.setOrderMerchantData(MerchantDataWithOrderId("token", "shop", "order-1", null))
        reducer.onEvent(SdkEvent.StartSdkFlow("order-1", null))
        assertTrue(awaitScreen(vm) { it is ScreenState.NoInternet } is ScreenState.NoInternet)
        closeAfterHandled(vm)

        // Each close reports once, so the list holds one result per close in order: the early
        // cancel, then the three failures.
        assertTrue(results[0] is PaymentResult.Cancel)
        assertEquals("No order unknown of merchant shop", ((results[1] as PaymentResult.Error).merchantError as MerchantError.SPayApiError).description)
        assertTrue((results[2] as PaymentResult.Error).merchantError is MerchantError.TimeoutException)
        assertTrue((results[3] as PaymentResult.Error).merchantError is MerchantError.NoInternetConnection)
    }

    @Test
    fun tokenResultsReachTheTokenCallbackAndWithoutAuthTheMethodsAreOffered() {
        val vm = viewModel()
        // A received token goes to the token callback with its first field, "tok", while the store
        // keeps the second field, "invoice-1", as paymentToken.
        reducer.onEvent(SdkEvent.PaymentTokenLoaded(TokenResult.Received(PaymentTokenResponseBody("tok", "invoice-1"))))
        // Here awaitScreen is used only to pump the looper; the predicate waits on the store
        // rather than on a screen.
        awaitScreen(vm) { store.paymentToken != null }
        assertEquals("tok", (results.single() as PaymentTokenResult.Success).paymentToken)
        assertEquals("invoice-1", store.paymentToken)

        // A failed token reaches the token callback as an SPayApiError carrying the entity's
        // description, and the failure status screen is shown.
        reducer.onEvent(SdkEvent.PaymentTokenLoaded(TokenResult.Failed(ErrorEntity.ApiError("E", "declined"))))
        awaitScreen(vm) { results.size > 1 }
        assertEquals(ScreenState.PaymentStatus(ResultState.Failure(ErrorEntity.ApiError("E", "declined"))), vm.state.value.content.screenState)
        assertEquals("declined", ((results[1] as PaymentTokenResult.Error).merchantError as MerchantError.SPayApiError).description)

        // No sign-in has happened in this test, so starting the flow stops at the auth methods
        // screen, which must offer exactly one method, the login view model.
        reducer.onEvent(SdkEvent.StartSdkFlow("order-1", null))
        val methods = (awaitScreen(vm) { it is ScreenState.AuthMethods } as ScreenState.AuthMethods).methods
        assertEquals(listOf(LoginViewModel::class), methods.map { it::class })
    }

    @Test
    fun biometricSuggestionNamesTheMerchantAppByItsStyledLabel() {
        // The label is a SpannableString in Robolectric's package manager, so the title must take
        // the label's text, Shop, to read "Sign in to Shop with biometrics?".
        val app = ApplicationInfo().apply { packageName = "com.shop"; nonLocalizedLabel = SpannableString("Shop") }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.shop"; applicationInfo = app })
        val vm = viewModel()
        // The fourth field of the merchant data names the package whose label is looked up.
        store.setOrderMerchantData(MerchantDataWithOrderId("token", "shop", "order-1", "com.shop"))
        auth.setBiometricAuthRequired(true)
        reducer.onEvent(SdkEvent.StartSdkFlow("order-1", null))
        val shown = awaitScreen(vm) { it is ScreenState.BiometricSuggestion } as ScreenState.BiometricSuggestion
        assertEquals("Sign in to Shop with biometrics?", shown.biometricSuggestion.title)
    }
}
