/*
 * Defines the sealed SdkState that SdkEventReducer writes into PaymentToolStore.orderState, plus
 * the small types the states carry: ScreenContent, LoadingSource, TokenResult and AuthResponse.
 * Objects mark states with no data. Data classes carry what a screen needs, so two states of the
 * same kind compare equal when their fields do.
 */
package spay.sdk.internal

import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.payment_token.success_response.PaymentTokenResponseBody

/**
 * State of the SDK flow, as the event listener sets it in the PaymentToolStore.
 */
sealed class SdkState {
    object Idle : SdkState()

    object Busy : SdkState()

    data class ContentUpdate(val content: ScreenContent) : SdkState()

    data class ShowAlert(val alert: String?) : SdkState()

    data class ApiError(val error: ErrorEntity) : SdkState()

    data class TimeoutException(val message: String?) : SdkState()

    data class UnexpectedException(val message: String?) : SdkState()

    data class PaymentTokenReceived(val result: TokenResult) : SdkState()

    /**
     * The retryAction comes from SdkEvent.RequestFailed and is null when the failed request
     * supplied none.
     */
    data class NoInternetConnection(val retryAction: (() -> Unit)?) : SdkState()

    object DeviceChecked : SdkState()

    data class DeviceCheckFailed(val reason: String?) : SdkState()

    data class OrderScreenResponse(val orderInfo: String?) : SdkState()

    object OrderScreenSelectCard : SdkState()

    /**
     * Typed Any? even though StartSdkFlow supplies a ResultChannel<*>?, so a reader has to cast it
     * back.
     */
    data class OrderScreenInitSdkFlow(val orderInfo: String?, val authResult: Any?) : SdkState()

    object Close : SdkState()

    object ShowLoading : SdkState()

    data class HideLoading(val source: LoadingSource) : SdkState()

    object PaymentProcessing : SdkState()

    object PaymentSuccess : SdkState()

    object ChooseAuthMethod : SdkState()

    object NextStep : SdkState()

    object PreviousStep : SdkState()

    data class AuthScreenResponse(val response: AuthResponse) : SdkState()

    /**
     * Data-class equality compares the lambda by reference, so two RequestToken states built with
     * distinct callbacks are never equal.
     */
    data class RequestToken(val onComplete: () -> Unit) : SdkState()
}

/**
 * Content shown on the sheet; blocking content keeps it from being closed.
 */
open class ScreenContent {
    /**
     * ScreenContent is open, so other content types can subclass it alongside Blocking.
     */
    object Blocking : ScreenContent()
}

enum class LoadingSource {
    Foreground,
    Background,
}

/**
 * Where the payment token request stands.
 */
sealed class TokenResult {
    object Pending : TokenResult()

    data class Received(val response: PaymentTokenResponseBody) : TokenResult()

    data class Failed(val error: ErrorEntity) : TokenResult()
}

/**
 * What the auth screen answered.
 */
sealed class AuthResponse {
    object Dismissed : AuthResponse()

    object Cancelled : AuthResponse()

    object Completed : AuthResponse()

    data class Message(val text: String) : AuthResponse()

    data class Notice(val text: String) : AuthResponse()

    data class Warning(val text: String) : AuthResponse()
}
