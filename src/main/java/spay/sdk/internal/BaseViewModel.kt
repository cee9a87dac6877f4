package spay.sdk.internal

import androidx.lifecycle.ViewModel

/**
 * Base of the screen view models: the metrics helper their log calls go through and the reducer
 * that takes their SDK events.
 */
abstract class BaseViewModel(
    val dynatraceUtil: AppConfig2,
    checkoutStore: CheckoutStore,
    val sdkReducer: SdkEventListener,
) : ViewModel()
