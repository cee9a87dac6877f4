/*
 * Turns each order state from the payment tool store into a single-use view state for the payment
 * screen, and remembers the latest payment outcome so it can be reported when the screen closes. A
 * collector started in init runs on the IO dispatcher and switches on the SdkState subtype. Most
 * branches write a new SingleEvent into _state; some also record paymentResult, invoke merchant
 * callbacks, send analytics or launch coroutines for sign-in and token requests. handleEvent
 * delivers the recorded outcome on a close event, and executeAuth builds the EmissionRequest for
 * the current scenario.
 */
package spay.sdk.internal

import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import sberid.sdk.auth.model.SberIDResultModel
import spay.sdk.R
import spay.sdk.SdkCallbacks
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.api.PaymentTokenResult
import spay.sdk.domain.model.BiometricSuggestionModel
import spay.sdk.domain.model.Scenarios
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.response.ErrorEntity
import timber.log.Timber

//Вью модель отвечает за обработку событий!!!
@OptIn(ExperimentalCoroutinesApi::class)
internal class PaymentViewModel @Inject constructor(
    private val sPayStorage: PaymentToolStore,
    sPayDataContract: CheckoutStore,
    private val sPaySdkReducer: SdkEventListener,
    metricUtil: BnplPaymentLauncher,
    clearUtil: ClientRepository,
    private val authHandler: AuthState,
    val fullEmissionUseCase: PaymentModel,
    private val bankAuthenticator: LoginViewModel,
    private val biometricAuthenticator: LocaleStore,
    private val createSdkOtpCodeUseCase: TimerHelper,
    private val resourceManager: PaymentLinkStore,
    private val appNameUtil: Logger,
    private val getDeviceInfoUseCase: SupportStore,
) : BaseSdkViewModel(metricUtil, sPayDataContract, clearUtil, sPaySdkReducer) {
    /**
     * Set by a RequestToken state and invoked when a later AuthScreenResponse carries Completed.
     * It stays set after running, so another Completed response invokes the same callback again.
     */
    private var resultCallback: (() -> Unit)? = null
    /**
     * Holds the latest outcome recorded by the collector. Error, processing and success states
     * each overwrite it, and handleEvent reports it on close, falling back to Cancel when nothing
     * was ever recorded.
     */
    private var paymentResult: PaymentResult? = null

    /**
     * isCancelable, isProcessing and the init collector all derive from this same store flow, so
     * they observe the same sequence of holders.
     */
    fun getStorageState(): StateFlow<OrderStateHolder> = sPayStorage.orderStateFlow

    /**
     * Starts at Initial. Every later update wraps a new OrderViewState in a new SingleEvent,
     * either directly or through setViewState.
     */
    private val _state = MutableStateFlow(SingleEvent(OrderViewState(ScreenState.Initial)))
    val state: StateFlow<SingleEvent<OrderViewState>> = _state.asStateFlow()

    // false while the SDK is busy or the shown content blocks the screen
    val isCancelable: StateFlow<Boolean> = getStorageState()
        .mapLatest {
            // Example: Busy gives false, ContentUpdate with Blocking content gives false, and
            // ContentUpdate with any other content, Idle or any other state gives true. Before the
            // first emission reaches a subscriber the value is the initial true.
            val sdkState = it.state
            sdkState !is SdkState.Busy &&
                (sdkState !is SdkState.ContentUpdate || sdkState.content !is ScreenContent.Blocking)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * Mirrors the holder's isProcessing flag and reads false until the first holder arrives while
     * subscribed.
     */
    val isProcessing: StateFlow<Boolean> = getStorageState()
        .mapLatest { it.isProcessing }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        // The collector lives as long as viewModelScope and runs on IO threads, so the merchant
        // callbacks invoked from it are also called on those threads.
        viewModelScope.launch(Dispatchers.IO) {
            sPayStorage.orderStateFlow.collect {
                // Idle leaves the current view state untouched, and any subtype not matched here
                // falls through to the final branch, where it is only logged.
                when (val state = it.state) {
                    is SdkState.Idle -> Unit

                    is SdkState.ContentUpdate -> {
                        _state.value = SingleEvent(OrderViewState(ScreenState.Content(state.content)))
                    }

                    is SdkState.ShowAlert -> {
                        _state.value = SingleEvent(OrderViewState(ScreenState.Alert(state.alert)))
                    }

                    is SdkState.ApiError -> {
                        // The screen always shows a generic Unknown failure. The merchant result
                        // carries the API description when the error is an ApiError and an empty
                        // string otherwise.
                        _state.value = SingleEvent(
                            OrderViewState(ScreenState.PaymentStatus(ResultState.Failure(ErrorEntity.Unknown)))
                        )
                        paymentResult = PaymentResult.Error(
                            MerchantError.SPayApiError(
                                (state.error as? ErrorEntity.ApiError)?.description ?: ""
                            )
                        )
                    }

                    is SdkState.TimeoutException -> { //TIMEOUT_EXCEPTION
                        Timber.e("TIMEOUT EXCEPTION : " + state.message)
                        _state.value = SingleEvent(
                            OrderViewState(ScreenState.PaymentStatus(ResultState.Failure(ErrorEntity.TimeOut)))
                        )
                        // The TimeOut entity drives the screen, while the merchant receives the
                        // raw timeout message.
                        paymentResult = PaymentResult.Error(
                            MerchantError.TimeoutException(
                                state.message
                            )
                        )
                    }

                    is SdkState.UnexpectedException -> { //UNEXPECTED_EXCEPTION
                        Timber.e("UNEXPECTED EXCEPTION : " + state.message)
                        _state.value = SingleEvent(
                            OrderViewState(ScreenState.PaymentStatus(ResultState.Failure(ErrorEntity.Unknown)))
                        )
                        // Same screen outcome as an API error, but the merchant result is an
                        // UnexpectedError carrying the exception message.
                        paymentResult = PaymentResult.Error(
                            MerchantError.UnexpectedError(
                                state.message
                            )
                        )
                    }

                    is SdkState.PaymentTokenReceived -> { //PAYMENT_TOKEN_RESULT
                        Timber.i("PAY TOKEN RESULT : " + state.result.javaClass.simpleName)
                        // Failed shows the failure and reports an error, Pending only shows
                        // TokenLoading, and Received reports the token. Failed and Received send
                        // the same metric event. When no token callback is registered, the
                        // analytics event is still sent.
                        when (val result = state.result) {
                            is TokenResult.Failed -> {
                                _state.value = SingleEvent(
                                    OrderViewState(ScreenState.PaymentStatus(ResultState.Failure(result.error)))
                                )
                                SdkCallbacks.paymentTokenCallback?.invoke(
                                    PaymentTokenResult.Error(
                                        MerchantError.SPayApiError(
                                            (result.error as? ErrorEntity.ApiError)?.description ?: ""
                                        )
                                    )
                                )
                                sendAnalytics(
                                    MetricsEvent.MAC_GET_PAYMENT_TOKEN,
                                    analyticsSource = LaunchOptions.MAC
                                )
                            }

                            is TokenResult.Pending -> {
                                setViewState(_state, ScreenState.TokenLoading)
                            }

                            is TokenResult.Received -> {
                                SdkCallbacks.paymentTokenCallback?.invoke(
                                    PaymentTokenResult.Success(
                                        result.response.paymentToken
                                    )
                                )
                                sendAnalytics(
                                    MetricsEvent.MAC_GET_PAYMENT_TOKEN,
                                    analyticsSource = LaunchOptions.MAC
                                )
                                // The invoice id from the token response becomes the session id
                                // only after the merchant has been given the token.
                                sPayDataContract.setSessionId(result.response.initiateBankInvoiceId)
                            }
                        }
                    }

                    is SdkState.NoInternetConnection -> { //NO_INTERNET_CONNECTION
                        Timber.e("NO INTERNET CONNECTION : " + state.retryAction)
                        // The retry action travels into the NoInternet screen, so the UI can rerun
                        // the step that failed.
                        _state.value = SingleEvent(OrderViewState(ScreenState.NoInternet(state.retryAction)))
                        paymentResult = PaymentResult.Error(
                            MerchantError.NoInternetConnection()
                        )
                    }

                    is SdkState.DeviceChecked -> { //DEVICE_CHECKED
                        Timber.i("DEVICE CHECKED")
                        setViewState(_state, ScreenState.DeviceVerified)
                    }

                    is SdkState.DeviceCheckFailed -> { //DEVICE_CHECK_FAILED
                        Timber.e("DEVICE CHECK FAILED : " + state.reason)
                        // Unlike the other failures, this branch leaves paymentResult unchanged,
                        // so a later close reports whatever was recorded before, or Cancel.
                        _state.value = SingleEvent(
                            OrderViewState(ScreenState.PaymentStatus(ResultState.Failure(ErrorEntity.Unknown)))
                        )
                    }

                    is SdkState.OrderScreenResponse -> { //ORDER_SCREEN_RESPONSE
                        Timber.i("ORDER_SCREEN_RESPONSE : " + sPayDataContract.getOrderScreenDataFlow().value)
                        val orderInfo = state.orderInfo
                        val orderScreenDataResponse = sPayDataContract.getOrderScreenDataFlow().value
                        // isNullOrEmpty covers the whole safe-call chain. A missing response, a
                        // missing cards body, a null tool list or an empty one all give true.
                        val isCardsListEmpty =
                            orderScreenDataResponse?.listOfCardsResponseBody?.paymentToolInfo.isNullOrEmpty()
                        _state.value =
                            SingleEvent(OrderViewState(ScreenState.Order(orderInfo, isCardsListEmpty, null)))
                    }

                    is SdkState.OrderScreenSelectCard -> { //ORDER_SCREEN_SELECT_CARD
                        // The selected tool is read from the holder, not from the state. It is
                        // only logged, and the screen just moves to CardSelected.
                        val linkedCard = it.selectedTool
                        Timber.i("ORDER_SCREEN_SELECT_CARD : ${linkedCard?.cardNumber}")
                        setViewState(_state, ScreenState.CardSelected)
                    }

                    is SdkState.OrderScreenInitSdkFlow -> { //ORDER_SCREEN_INIT_SDK_FLOW
                        // The conditions are checked in order. When biometric auth is required,
                        // the sign-in and refresh branch is never reached, even if sign-in is also
                        // in progress.
                        when {
                            authHandler.isBiometricAuthRequired() -> {
                                // The when yields a nullable package name, and toString turns a
                                // missing one into the text "null". The lookup then throws
                                // NameNotFoundException and falls back to the generic texts.
                                val appPackage = when (sPayDataContract.getScenario()) {
                                    Scenarios.PurchaseScenario -> {
                                        sPayDataContract.getPurchaseMerchantData()?.appPackage
                                    }

                                    Scenarios.OrderIdScenario -> {
                                        sPayDataContract.getOrderMerchantData()?.appPackage
                                    }
                                }.toString()
                                // applicationName is null when the package manager cannot resolve
                                // the package. Title and message then use the format strings
                                // without an app name.
                                val applicationName = try {
                                    val pm = appNameUtil.context.packageManager
                                    val appInfo = pm.getApplicationInfo(
                                        appPackage,
                                        PackageManager.GET_META_DATA
                                    )
                                    pm.getApplicationLabel(appInfo).toString()
                                } catch (e: PackageManager.NameNotFoundException) {
                                    null
                                }

                                // Title and message each choose between the with-app-name string
                                // and the plain one, while both button texts are always the fixed
                                // resources.
                                _state.value = SingleEvent(
                                    OrderViewState(
                                        ScreenState.BiometricSuggestion(
                                            biometricSuggestion = BiometricSuggestionModel(
                                                title = applicationName?.let {
                                                    resourceManager.getString(
                                                        R.string.spay_biometric_alert_suggestion_title_with_app_name,
                                                        it
                                                    )
                                                }
                                                    ?: resourceManager.getString(R.string.spay_biometric_alert_suggestion_title),
                                                message = applicationName?.let {
                                                    resourceManager.getString(
                                                        R.string.spay_biometric_alert_suggestion_message_with_app_name,
                                                        it
                                                    )
                                                }
                                                    ?: resourceManager.getString(R.string.spay_biometric_alert_suggestion_message),
                                                positiveButtonText = resourceManager.getString(R.string.spay_biometric_alert_suggestion_positive_button),
                                                negativeButtonText = resourceManager.getString(R.string.spay_biometric_alert_suggestion_negative_button),
                                            )
                                        )
                                    )
                                )
                            }

                            authHandler.isAuthInProgress() || authHandler.isRefreshAuthRequired() -> {
                                // When no sign-in channel is present, executeAuth is called with
                                // null, so the request it builds leaves both authorization bodies
                                // null.
                                val paymentParams = PaymentParams(state.orderInfo)
                                @Suppress("UNCHECKED_CAST")
                                val authChannel = state.authResult as? ResultChannel<SberIDResultModel>
                                viewModelScope.launch {
                                    // With a sign-in result the payment flow runs it; a null
                                    // request means the merchant data for the current scenario is
                                    // absent, and no emission is started.
                                    if (authChannel != null) {
                                        PaymentFlowLambda(this@PaymentViewModel, paymentParams, authChannel).execute()
                                    } else executeAuth(paymentParams, authChannel)?.let { request ->
                                        fullEmissionUseCase.handle(request, Dispatchers.IO)
                                    }
                                }
                            }

                            else -> {
                                // Neither biometric nor sign-in work is pending, so the reducer is
                                // told to start authentication.
                                sPaySdkReducer.onEvent(SdkEvent.StartAuth)
                            }
                        }
                    }

                    is SdkState.Close -> {
                        // Only closeCallback runs here. The payment result is delivered to the
                        // merchant only through handleEvent with CloseEvent.
                        closeCallback?.invoke()
                    }

                    is SdkState.ShowLoading -> { //ORDER_SCREEN_SHOW_LOADING
                        setViewState(_state, ScreenState.Loading)
                    }

                    is SdkState.HideLoading -> { //ORDER_SCREEN_HIDE_LOADING
                        // Example: a HideLoading from a Background source keeps the current
                        // screen, and any other source replaces it with LoadingHidden.
                        if (state.source != LoadingSource.Background) {
                            setViewState(_state, ScreenState.LoadingHidden)
                        }
                    }

                    is SdkState.PaymentProcessing -> {
                        // Processing is recorded as the outcome, so closing now reports Processing
                        // rather than Cancel.
                        paymentResult = PaymentResult.Processing()
                        _state.value = SingleEvent(OrderViewState(ScreenState.PaymentStatus(ResultState.Processing)))
                    }

                    is SdkState.PaymentSuccess -> {
                        // Success overwrites any earlier error, so a close after a retried and
                        // successful payment reports Success.
                        paymentResult = PaymentResult.Success()
                        _state.value = SingleEvent(OrderViewState(ScreenState.PaymentStatus(ResultState.Success)))
                    }

                    is SdkState.ChooseAuthMethod -> {
                        // getAuthResult is compared with true, so both null and false give only
                        // the bank authenticator. When it is true, the biometric authenticator is
                        // listed first.
                        val authMethods = if (authHandler.getAuthResult() == true) {
                            listOf<Authenticator>(biometricAuthenticator, bankAuthenticator)
                        } else {
                            listOf<Authenticator>(bankAuthenticator)
                        }
                        _state.value =
                            SingleEvent(OrderViewState(ScreenState.AuthMethods(authMethods)))
                    }

                    is SdkState.NextStep -> {
                        setViewState(_state, ScreenState.NextStepScreen)
                    }

                    is SdkState.PreviousStep -> {
                        setViewState(_state, ScreenState.PreviousStepScreen)
                    }

                    is SdkState.AuthScreenResponse -> {
                        val authScreenResponse = state.response
                        // Dismissed and Cancelled both close the auth screen. Message, Notice and
                        // Warning all show their text. Completed only runs resultCallback without
                        // a new view state, and any other response is ignored.
                        when (authScreenResponse) {
                            is AuthResponse.Dismissed -> setViewState(_state, ScreenState.AuthClosed)

                            is AuthResponse.Cancelled -> setViewState(_state, ScreenState.AuthClosed)

                            is AuthResponse.Message -> {
                                _state.value =
                                    SingleEvent(OrderViewState(ScreenState.AuthText(authScreenResponse.text)))
                            }

                            is AuthResponse.Notice -> {
                                _state.value =
                                    SingleEvent(OrderViewState(ScreenState.AuthText(authScreenResponse.text)))
                            }

                            is AuthResponse.Completed -> {
                                resultCallback?.invoke()
                            }

                            is AuthResponse.Warning -> {
                                _state.value =
                                    SingleEvent(OrderViewState(ScreenState.AuthText(authScreenResponse.text)))
                            }

                            else -> Unit
                        }
                    }

                    is SdkState.RequestToken -> { //REQUEST_TOKEN
                        // The callback is stored before the request is launched, so a Completed
                        // response arriving while the token request runs can still invoke it.
                        resultCallback = state.onComplete
                        viewModelScope.launch { createSdkOtpCodeUseCase.execute(state) }
                    }

                    else -> {
                        // Subtypes without their own branch are logged as errors and otherwise
                        // ignored.
                        Timber.e(state.toString())
                    }
                }

            }
        }
    }

    /**
     * The base handling runs first. Only CloseEvent gets extra work here: the result callback,
     * then analytics, then closeCallback, in that order.
     */
    override fun handleEvent(event: AnalyticsTracker2.Event) {
        super.handleEvent(event)

        if (event == CloseEvent) {
            // Example: a close after PaymentSuccess reports Success, a close after
            // NoInternetConnection reports that error, and a close before any outcome reports
            // Cancel.
            SdkCallbacks.paymentResultCallback?.invoke(paymentResult ?: PaymentResult.Cancel())
            sendAnalytics(MetricsEvent.MACPay, analyticsSource = LaunchOptions.MAC)
            closeCallback?.invoke()
        }
    }

    /**
     * Returns null only when the merchant data for the current scenario is absent. The order-id
     * scenario fills the third and fifth arguments of EmissionRequest and the purchase scenario
     * the fourth and sixth, leaving the others null.
     */
    suspend fun executeAuth(paymentParams: PaymentParams, authChannel: ResultChannel<*>?): EmissionRequest? {
        return when (sPayDataContract.getScenario()) {
            is Scenarios.OrderIdScenario -> {
                // Without order merchant data the function returns at once, and the caller then
                // starts no emission.
                val orderScenarioData = sPayDataContract.getOrderMerchantData() ?: return null
                val authorization = orderScenarioData.authorization
                val listOfCards = ListOfCardsWithOrderIdRequestBody(
                    sPayDataContract.getMerchantId(),
                    orderScenarioData.merchantLogin,
                    false,
                    orderScenarioData.orderId,
                )
                // The authorization body is built only when a channel is given. A null result
                // inside it still yields a body, with a null state.
                val authorizationWithOrderId = authChannel?.let { channel ->
                    val sberIdResult = channel.result as SberIDResultModel?
                    AuthWithOrderIdRequestBody(
                        url = "spaysdk://payment",
                        merchantId = sPayDataContract.getMerchantId(),
                        state = sberIdResult?.state,
                        xDeviceInfo = getDeviceInfoUseCase.getDeviceInfo(Dispatchers.IO),
                        spayOrderId = orderScenarioData.orderId,
                        merchantLogin = orderScenarioData.merchantLogin,
                        appPackage = orderScenarioData.appPackage,
                    )
                }
                // This positional layout matches how EmissionRequest is built in the purchase
                // branch below, where the other two slots are filled instead.
                EmissionRequest(
                    authorization,
                    paymentParams,
                    listOfCards,
                    null,
                    authorizationWithOrderId,
                    null,
                )
            }

            is Scenarios.PurchaseScenario -> {
                // Same early return as the order-id branch, here for missing purchase merchant
                // data.
                val orderScenarioData = sPayDataContract.getPurchaseMerchantData() ?: return null
                val authorization = orderScenarioData.authorization
                val listOfCards = ListOfCardsWithPurchaseRequestBody(
                    sPayDataContract.getMerchantId(),
                    orderScenarioData.merchantLogin,
                    false,
                    orderScenarioData.purchase,
                )
                // Unlike the order-id body, this one also carries the auth code from the sign-in
                // result, which is null when the result is null.
                val authorizationData = authChannel?.let { channel ->
                    val sberIdResult = channel.result as SberIDResultModel?
                    AuthWithPurchaseRequestBody(
                        "spaysdk://payment",
                        sberIdResult?.authCode,
                        sPayDataContract.getMerchantId(),
                        sberIdResult?.state,
                        getDeviceInfoUseCase.getDeviceInfo(Dispatchers.IO),
                        orderScenarioData.purchase,
                        orderScenarioData.merchantLogin,
                        orderScenarioData.appPackage,
                    )
                }
                EmissionRequest(
                    authorization,
                    paymentParams,
                    null,
                    listOfCards,
                    null,
                    authorizationData,
                )
            }
        }
    }

    companion object {
        /**
         * Shared helper for screen states that need no extra data. It takes the flow explicitly
         * because it lives in the companion object.
         */
        fun setViewState(flow: MutableStateFlow<SingleEvent<OrderViewState>>, screenState: ScreenState) {
            flow.value = SingleEvent(OrderViewState(screenState))
        }
    }
}
