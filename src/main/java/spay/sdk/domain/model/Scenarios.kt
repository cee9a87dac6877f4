package spay.sdk.domain.model

/**
 * How the merchant started the payment: with an order it registered (order id), or with a purchase
 * description.
 */
sealed class Scenarios {
    /**
     * Both scenarios are objects, so they compare by identity and carry no data.
     */
    object OrderIdScenario : Scenarios()

    object PurchaseScenario : Scenarios()
}
