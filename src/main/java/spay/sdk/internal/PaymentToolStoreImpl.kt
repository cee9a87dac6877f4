/*
 * One MutableStateFlow holds the order state. getOrderState reads its current value and observers
 * collect the read-only flow. The field setters change a single field through copy, while
 * setOrderState and clear replace the whole holder.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import spay.sdk.domain.model.response.PaymentToolInfo

/**
 * In-memory PaymentToolStore: the order state as a flow.
 */
internal class PaymentToolStoreImpl : PaymentToolStore {
    private val orderStateFlow = MutableStateFlow(OrderStateHolder())

    override fun getOrderState(): OrderStateHolder = orderStateFlow.value

    override fun getOrderStateFlow(): StateFlow<OrderStateHolder> = orderStateFlow.asStateFlow()

    override fun setOrderState(orderStateHolder: OrderStateHolder) {
        // StateFlow skips the emission when the new holder equals the current one by data class
        // equality.
        orderStateFlow.value = orderStateHolder
    }

    override fun setPaymentToolInfo(paymentToolInfo: PaymentToolInfo?) {
        // update retries its compare-and-set, so concurrent field setters do not drop each other's
        // change.
        orderStateFlow.update { it.copy(selectedTool = paymentToolInfo) }
    }

    override fun setOutcomeState(outcomeState: OutcomeState?) {
        orderStateFlow.update { it.copy(outcomeState = outcomeState) }
    }

    override fun clear() {
        orderStateFlow.value = OrderStateHolder()
    }
}
