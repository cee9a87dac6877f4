package spay.sdk.internal

import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.internal.BnplFeatureHandlerImpl.EnabledSource

/**
 * Helps the order screen: which of the user's cards can pay an amount, and whether BNPL may be
 * offered and tracked at all.
 */
class AnalyticsTracker(
    private val featureHandlers: FeatureHandlerRegistry,
    private val checkoutStore: CheckoutStore,
) {
    /**
     * Built only for cards whose amount is at least the order amount, so an equal amount is kept.
     * The name is trimmed, and the number is empty when the card has none.
     */
    data class CardItem(val name: String, val number: String)

    /**
     * The cards whose balance covers the amount.
     */
    fun buildCardItems(amount: Long, cards: List<PaymentToolInfo>): List<CardItem> =
        cards.filter { it.amountData.amount >= amount }
            .map { CardItem(it.productName.trim(), it.cardNumber.orEmpty()) }

    /**
     * True while the system (merchant, config and bank) has not enabled BNPL.
     */
    fun isTrackingDisabled(): Boolean =
        featureHandlers.featureHandlers[FeatureType.BNPL]?.getOption<Boolean>(EnabledSource.BY_SYSTEM) != true
}
