package spay.sdk.internal

import timber.log.Timber

/**
 * The view models' metrics helper: it launches each analytics event with the session it belongs to
 * and writes it to the log.
 */
class AppConfig2(private val checkoutStore: CheckoutStore) : BnplPaymentLauncher {
    /**
     * Only writes to the log; timeout and the push message fields are ignored.
     */
    override fun launch(
        event: NamedEvent,
        screenType: ScreenType,
        options: LaunchOptions,
        customParameters: Map<String, String>?,
        timeout: Int?,
        pushMessageId: String?,
        pushMessageBody: String?,
    ) {
        // Merchant and order are read from the store at each event, so they reflect the current
        // session. Null parameters log as an empty map.
        Timber.i(
            "metrics %s screen=%s source=%s merchant=%s order=%s params=%s",
            event.value, screenType.label, options, checkoutStore.merchantId, checkoutStore.orderId,
            customParameters.orEmpty()
        )
    }
}
