/*
 * Implements SdkEventListener as a reducer. Each event reads the current orderState from the
 * PaymentToolStore, copies it with a new SdkState (and, for card events, new cards or a new
 * selection), then writes it back.
 */
package spay.sdk.internal

import spay.sdk.domain.model.response.ErrorEntity

/**
 * The SDK event listener: turns each event into the SDK state (and order data) in the
 * PaymentToolStore, where the view models observe it.
 */
internal class SdkEventReducer(
    private val paymentToolStore: PaymentToolStore,
    private val checkoutStore: CheckoutStore,
) : SdkEventListener {

    override fun onEvent(event: SdkEvent) {
        val current = paymentToolStore.orderState
        // The when covers every SdkEvent subclass, so adding a subclass stops compilation until it
        // is mapped here. An out-of-range SelectCard index keeps the old selection: with two
        // cards, index 5 gives null from getOrNull, so selectedTool stays, yet the state still
        // becomes OrderScreenSelectCard.
        paymentToolStore.orderState = when (event) {
            is SdkEvent.OnScreenEvent -> when (val screenEvent = event.event) {
                is ScreenEvent.SelectCard -> current.copy(
                    selectedTool = current.cards.getOrNull(screenEvent.index) ?: current.selectedTool,
                    state = SdkState.OrderScreenSelectCard
                )
            }
            is SdkEvent.StartSdkFlow -> current.copy(state = SdkState.OrderScreenInitSdkFlow(event.orderInfo, event.authResult))
            SdkEvent.StartAuth -> current.copy(state = SdkState.ChooseAuthMethod)
            // A null paymentTools becomes an empty list, so later SelectCard lookups never see
            // null.
            SdkEvent.OrderScreenLoaded -> current.copy(
                cards = checkoutStore.paymentTools.orEmpty(),
                outcomeState = OutcomeState.OrderScreenData(ResultParameters.ResultA.instance),
                state = SdkState.OrderScreenResponse(checkoutStore.orderId)
            )
            is SdkEvent.RequestFailed -> current.copy(
                state = when (val error = event.error) {
                    // Only NoInternet keeps the retry action; a timeout carries no message, and
                    // any other error becomes ApiError.
                    ErrorEntity.TimeOut -> SdkState.TimeoutException(null)
                    ErrorEntity.NoInternet -> SdkState.NoInternetConnection(event.retryAction)
                    else -> SdkState.ApiError(error)
                }
            )
            is SdkEvent.PaymentTokenLoaded -> current.copy(state = SdkState.PaymentTokenReceived(event.result))
            SdkEvent.UnexpectedError -> current.copy(state = SdkState.UnexpectedException(null))
            SdkEvent.Close -> current.copy(state = SdkState.Close)
        }
    }
}
