package spay.sdk.internal

import spay.sdk.domain.model.response.PaymentToolInfo

/**
 * Order state kept by the PaymentToolStore: the SDK state, the outcome the screens are built from,
 * the selected payment tool, the user's cards and whether a payment is being processed.
 */
data class OrderStateHolder(
    val state: SdkState = SdkState.Idle,
    val outcomeState: OutcomeState? = null,
    val selectedTool: PaymentToolInfo? = null,
    val cards: List<PaymentToolInfo> = emptyList(),
    val isProcessing: Boolean = false,
)
