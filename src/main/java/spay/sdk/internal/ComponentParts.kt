/*
 * Declares the constructor shapes of SDK parts and a few empty types. No parameter is marked val
 * or var, so Kotlin uses each one only during construction and none of these classes stores or
 * exposes it.
 */
package spay.sdk.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Parts of the SDK component that hold what their factories hand in; nothing calls them.

class BnplRepository(bnplApi: BnplApi)

/**
 * WalletRepository is the only class here that takes ErrorHandler, which wraps backend calls into
 * ContentResponse values.
 */
class WalletRepository(
    config: AppConfig2, checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener,
    paymentToolStore: PaymentToolStore, walletDataSource: WalletDataSource, paymentSession: PaymentSession,
    errorHandler: ErrorHandler,
)

class WalletDataSource(bnplApi: BnplApi)

class PaymentSession(bnplApi: BnplApi, sdkEventListener: SdkEventListener)

class EncryptionService(checkoutStore: CheckoutStore)

class Notification(bnplApi: BnplApi, checkoutStore: CheckoutStore)

class MerchantView(bnplApi: BnplApi, sdkEventListener: SdkEventListener)

class CardList(
    merchantRepository: MerchantRepository, paymentRepository: PaymentRepository, notification: Notification,
    checkoutStore: CheckoutStore, paymentToolStore: PaymentToolStore, analyticsTracker: AnalyticsTracker,
)

class SessionRepository(ipServiceApi: IpServiceApi, checkoutStore: CheckoutStore)

class OrderRepository(bnplApi: BnplApi, sdkEventListener: SdkEventListener)

class HelperRepository(bnplApi: BnplApi, sdkEventListener: SdkEventListener, featureHandlers: FeatureHandlerRegistry)

class AnalyticsRepository(
    analyticsSender: AnalyticsSender, paymentToolStore: PaymentToolStore, sdkEventListener: SdkEventListener,
    launcher: BnplPaymentLauncher,
)

class CheckoutState(checkoutStore: CheckoutStore)

class PaymentData

class PaymentDataRequest

/**
 * Being sealed, its subclasses must sit in this package and module. The out T lets an ApiResult of
 * a subtype stand where one of its supertype is expected.
 */
sealed class ApiResult<out T>

class BnplListAdapter {
    /**
     * It is nested, not inner, so a Holder keeps no reference to a BnplListAdapter and passes its
     * view straight to RecyclerView.ViewHolder.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
