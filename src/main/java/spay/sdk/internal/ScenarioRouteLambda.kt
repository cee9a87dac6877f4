/*
 * Sends a Sber ID login result to the presenter's handler for the checkout store's current
 * scenario, order id or purchase, and suspends until that handler finishes.
 */
package spay.sdk.internal

import sberid.sdk.auth.model.SberIDResultModel
import spay.sdk.domain.model.Scenarios

internal class ScenarioRouteLambda(
    private val presenter: LoginViewModel,
    private val result: SberIDResultModel
) {
    suspend fun execute() {
        when (presenter.checkoutStore.scenario) {
            is Scenarios.OrderIdScenario -> presenter.handleOrderIdScenario(result)
            is Scenarios.PurchaseScenario -> presenter.handlePurchaseScenario(result)
        }
    }
}
