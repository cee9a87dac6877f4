package spay.sdk.internal

/**
 * Events the screens and the use cases send to the SDK event listener.
 */
sealed class SdkEvent {
    data class OnScreenEvent(val event: ScreenEvent) : SdkEvent()
}

/**
 * What the user did on a screen.
 */
sealed class ScreenEvent {
    data class SelectCard(val index: Int) : ScreenEvent()
}
