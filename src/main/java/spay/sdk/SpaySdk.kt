package spay.sdk

import android.content.Context
import spay.sdk.internal.ApiModule
import spay.sdk.internal.ApiModule2
import spay.sdk.internal.AppConfig
import spay.sdk.internal.BnplModule
import spay.sdk.internal.BnplStorageModule
import spay.sdk.internal.BnplSubcomponent
import spay.sdk.internal.CheckoutModule
import spay.sdk.internal.ConfigModule
import spay.sdk.internal.FingerprintModule
import spay.sdk.internal.LoggingModule
import spay.sdk.internal.NetworkModule
import spay.sdk.internal.PaymentModule
import spay.sdk.internal.SberIdModule
import spay.sdk.internal.SdkBaseComponent
import spay.sdk.internal.SdkComponent
import spay.sdk.internal.SdkOptions
import spay.sdk.internal.StorageModule
import spay.sdk.internal.UiModule
import spay.sdk.internal.ViewModelModule

/**
 * The SDK's start: builds the root graph from the host's context and the SDK component over it,
 * and hands the component on to the SDK's screens.
 */
object SpaySdk {

    /**
     * Holds the component from the latest init and is null before the first one.
     */
    object Subcomponents {
        var bnplSubcomponent: BnplSubcomponent? = null
    }

    /**
     * Starts the SDK; certificateResIds are raw resources with the backend's certificates (none:
     * the system's trust).
     */
    @JvmStatic
    fun init(context: Context, certificateResIds: List<Int> = emptyList()): SdkComponent {
        // The application context is passed instead of the caller's, so an activity handed in is
        // not held by the graph. An empty certificateResIds means system trust.
        val base = SdkBaseComponent(
            BnplModule(), LoggingModule(), PaymentModule(), AppConfig(), ConfigModule(), NetworkModule(),
            ViewModelModule(), StorageModule(), BnplStorageModule(), FingerprintModule, CheckoutModule(),
            context.applicationContext, certificateResIds
        )
        val component = SdkComponent(base, SdkOptions(), ApiModule2(), SberIdModule(), ApiModule(), UiModule())
        // Each init builds a whole new graph and replaces the stored component. Earlier components
        // stay with whoever already holds them.
        Subcomponents.bnplSubcomponent = component
        return component
    }
}
