/*
 * Maps the checkout store's order-screen data to the success screen's two texts and turns the
 * close view event into SdkEvent.Close.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import spay.sdk.R

enum class SuccessPaymentViewEvent {
    CLOSE,
}

/**
 * The success screen: the order sum and the shop name of the paid order; closing ends the SDK flow.
 */
class SuccessPaymentViewModel(
    dynatraceUtil: AppConfig2,
    checkoutStore: CheckoutStore,
    sdkReducer: SdkEventListener,
) : BaseViewModel(dynatraceUtil, checkoutStore, sdkReducer) {

    private val cards = checkoutStore.orderScreenDataFlow.map { it?.listOfCardsResponseBody }

    val orderSumFlow: Flow<TextResource?> = cards.map { body ->
        body?.orderAmount?.let {
            // An amount of 123456 minor units becomes "1 234,56" as the first format argument. A
            // null currency becomes an empty string, and a null body or orderAmount emits null.
            TextResource.Formatted(R.string.spay_currency_pattern, listOf(AmountFormatter.format(it.amount), it.currency.orEmpty()))
        }
    }

    val shopNameFlow: Flow<TextResource?> = cards.map { it?.merchantName?.asSystemTypeText() }

    fun onViewEvent(event: SuccessPaymentViewEvent) {
        when (event) {
            SuccessPaymentViewEvent.CLOSE -> sdkReducer.onEvent(SdkEvent.Close)
        }
    }
}
