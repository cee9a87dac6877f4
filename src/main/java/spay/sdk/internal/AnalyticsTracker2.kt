package spay.sdk.internal

/**
 * Logs a view's analytics event through the view model's metrics helper.
 */
internal object AnalyticsTracker2 {
    /**
     * A user action a view model handles.
     */
    interface Event

    // custom parameters, timeout and push message id and body fall back to their defaults
    const val EVENT_ONLY_MASK = 8 or 16 or 32 or 64

    /**
     * The four nulls are placeholders: EVENT_ONLY_MASK, 8+16+32+64 = 120, makes each of them take
     * its default.
     */
    fun logEvent(viewModel: BaseViewModel, event: NamedEvent, screenName: ScreenType, actionType: LaunchOptions) {
        BnplPaymentLauncher.BnplPaymentLauncherDefaults.launchDefaults(
            viewModel.dynatraceUtil, event, screenName, actionType, null, null, null, null, EVENT_ONLY_MASK
        )
    }
}
