package spay.sdk.internal

import timber.log.Timber

/**
 * The checkout's payment logger: writes each tracked screen event to the log.
 */
class PaymentLogger(
    private val secureStorage: SecureStorage,
    private val launcher: BnplPaymentLauncher,
) : AnalyticsTracker3 {
    override fun formatFlag(value: Boolean) = if (value) "1" else "0"

    /**
     * Keeps no state, so there is nothing to reset.
     */
    override fun reset() = Unit

    override fun track(screen: String, event: AnalyticsTracker3.TrackingEvent) {
        // Logs only the event's class name at info level, not its fields.
        Timber.i("track %s %s", screen, event.javaClass.simpleName)
    }
}
