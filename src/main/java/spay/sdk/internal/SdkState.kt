package spay.sdk.internal

/**
 * State of the SDK flow, as the event listener sets it in the PaymentToolStore.
 */
sealed class SdkState {
    object Idle : SdkState()
}
