/*
 * Holds order state that can be read directly or observed as a StateFlow. It also has setters for
 * payment tool info and outcome state, plus a clear method.
 */
package spay.sdk.internal;

import kotlinx.coroutines.flow.StateFlow;

import spay.sdk.domain.model.response.PaymentToolInfo;

public interface PaymentToolStore {

    OrderStateHolder getOrderState();

    StateFlow<OrderStateHolder> getOrderStateFlow();

    void setOrderState(OrderStateHolder orderStateHolder);

    void setPaymentToolInfo(PaymentToolInfo paymentToolInfo);

    void setOutcomeState(OutcomeState outcomeState);

    void clear();
}
