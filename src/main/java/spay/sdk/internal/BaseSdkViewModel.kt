package spay.sdk.internal

import androidx.lifecycle.ViewModel

/**
 * Base of the payment sheet's view model: analytics through the metrics launcher, the session
 * store, clearing on close, and the reducer that takes its SDK events.
 */
internal abstract class BaseSdkViewModel(
    private val metricUtil: BnplPaymentLauncher,
    val sPayDataContract: CheckoutStore,
    private val clearUtil: ClientRepository,
    val sdkReducer: SdkEventListener,
) : ViewModel() {
    /**
     * Null until the screen sets it.
     */
    var closeCallback: (() -> Unit)? = null

    open fun handleEvent(event: AnalyticsTracker2.Event) {
        // Only the close event clears the session. Subclasses that override this must call super
        // to keep that clearing.
        if (event == CloseEvent) {
            clearUtil.clear()
        }
    }

    // the screen falls back to NONE; custom parameters, timeout and push message id and body to
    // their defaults
    fun sendAnalytics(event: NamedEvent, analyticsSource: LaunchOptions) {
        // The mask is 2 + 120 = 122, so the screen also takes its default.
        BnplPaymentLauncher.BnplPaymentLauncherDefaults.launchDefaults(
            metricUtil, event, null, analyticsSource, null, null, null, null, 2 or AnalyticsTracker2.EVENT_ONLY_MASK
        )
    }
}

/**
 * The user closed the payment sheet.
 */
internal object CloseEvent : AnalyticsTracker2.Event
