package spay.sdk.internal

import spay.sdk.domain.model.response.ErrorEntity

/**
 * Events the screens and the use cases send to the SDK event listener.
 */
sealed class SdkEvent {
    /**
     * Carries a user action; the reducer handles each ScreenEvent subtype in a nested when.
     */
    data class OnScreenEvent(val event: ScreenEvent) : SdkEvent()

    /** The payment flow starts, with the bank sign-in result when there is one. */
    data class StartSdkFlow(val orderInfo: String?, val authResult: ResultChannel<*>?) : SdkEvent()

    object StartAuth : SdkEvent()

    /** The emission cached the session, auth, cards and plan in the store. */
    object OrderScreenLoaded : SdkEvent()

    /**
     * The retry action defaults to null. The reducer keeps it only for NoInternet and drops it for
     * a timeout or an API error.
     */
    data class RequestFailed(val error: ErrorEntity, val retryAction: (() -> Unit)? = null) : SdkEvent()

    data class PaymentTokenLoaded(val result: TokenResult) : SdkEvent()

    object UnexpectedError : SdkEvent()

    /** The user closed the SDK. */
    object Close : SdkEvent()
}

/**
 * What the user did on a screen.
 */
sealed class ScreenEvent {
    /**
     * Index into the cards in the order state. An out-of-range index leaves the selected tool as
     * it was.
     */
    data class SelectCard(val index: Int) : ScreenEvent()
}
