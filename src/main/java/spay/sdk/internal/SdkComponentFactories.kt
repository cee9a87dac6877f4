/*
 * Provides Dagger factories that wire the SDK's backend client, event listener, repositories,
 * stores and view models. Each get() reads its dependencies from the Providers at that moment and
 * constructs a new object. Data flows outward from the backend client: RequestExecutorFactory
 * wraps PaymentApi with the ErrorHandler into a BnplApi, FeeCalculatorFactory passes that on, and
 * repositories and helpers take it together with the SdkEventListener. The listener is an
 * SdkEventReducer over PaymentToolStore and CheckoutStore, and the view models receive bindings of
 * those same store types, which is how state the reducer writes reaches them.
 */
package spay.sdk.internal

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Options the host app starts the SDK with.
 */
class SdkOptions

/**
 * Holds no bindings of its own. UiContextFactory receives it as its module.
 */
@dagger.Module
class UiModule

/**
 * The backend client the repositories call: BnplApi over the PaymentApi, with the error handler.
 */
class RequestExecutorFactory(
    private val module: ApiModule2,
    private val context: Provider<Context>,
    private val paymentApi: Provider<PaymentApi>,
    private val authApi: Provider<PaymentApi>,
    private val errorHandler: Provider<ErrorHandler>,
) : Factory<BnplApi> {
    /**
     * Builds a new BnplApiClient on each call, from the PaymentApi and ErrorHandler providers.
     */
    override fun get(): BnplApi = BnplApiClient(paymentApi.get(), errorHandler.get())
}

/**
 * The backend client as the component's repositories and view models receive it.
 */
class FeeCalculatorFactory(
    private val module: ApiModule2,
    private val requestExecutor: Provider<BnplApi>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val token: Provider<BnplPaymentLauncher>,
    private val baseUrl: Provider<String>,
    private val environment: Provider<String>,
) : Factory<BnplApi> {
    /**
     * Delegates to the requestExecutor provider, so whether consumers share one client is decided
     * entirely by how that provider is bound.
     */
    override fun get(): BnplApi = requestExecutor.get()
}

class SdkEventListenerFactory(
    private val module: ApiModule2,
    private val paymentToolStore: Provider<PaymentToolStore>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val token: Provider<BnplPaymentLauncher>,
) : Factory<SdkEventListener> {
    /**
     * The listener is the reducer: events sent to it rewrite PaymentToolStore.orderState, and
     * OrderScreenLoaded also reads the cards and the order id from the CheckoutStore.
     */
    override fun get(): SdkEventListener = SdkEventReducer(paymentToolStore.get(), checkoutStore.get())
}

class OrderRepositoryFactory(
    private val module: ApiModule2,
    private val bnplApi: Provider<BnplApi>,
    private val sdkEventListener: Provider<SdkEventListener>,
) : Factory<OrderRepository> {
    override fun get() = OrderRepository(bnplApi.get(), sdkEventListener.get())
}

class HelperRepositoryFactory(
    private val module: ApiModule2,
    private val bnplApi: Provider<BnplApi>,
    private val sdkEventListener: Provider<SdkEventListener>,
    private val featureHandlers: Provider<FeatureHandlerRegistry>,
) : Factory<HelperRepository> {
    override fun get() = HelperRepository(bnplApi.get(), sdkEventListener.get(), featureHandlers.get())
}

class AnalyticsRepositoryFactory(
    private val module: ApiModule2,
    private val analyticsSender: Provider<AnalyticsSender>,
    private val paymentToolStore: Provider<PaymentToolStore>,
    private val sdkEventListener: Provider<SdkEventListener>,
    private val token: Provider<BnplPaymentLauncher>,
) : Factory<AnalyticsRepository> {
    /**
     * The launcher passed last comes from the token provider, which TokenRepositoryFactory fills
     * with an AppConfig2.
     */
    override fun get() =
        AnalyticsRepository(analyticsSender.get(), paymentToolStore.get(), sdkEventListener.get(), token.get())
}

class EventLoggerFactory(
    private val module: ApiModule2,
    private val analyticsSender: Provider<AnalyticsSender>,
) : Factory<SupportStore> {
    /**
     * Takes no constructor arguments, so each get() returns a fresh, independent SupportStore.
     */
    override fun get() = SupportStore()
}

class CheckoutStateFactory(
    private val module: ApiModule2,
    private val checkoutStore: Provider<CheckoutStore>,
) : Factory<CheckoutState> {
    override fun get() = CheckoutState(checkoutStore.get())
}

class TrackerSenderFactory(
    private val module: ApiModule2,
    private val bnplApi: Provider<BnplApi>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val sdkEventListener: Provider<SdkEventListener>,
) : Factory<PaymentRepository> {
    override fun get() = PaymentRepository(bnplApi.get(), checkoutStore.get())
}

class UiContextFactory(
    private val module: UiModule,
    private val sdkEventListener: Provider<SdkEventListener>,
) : Factory<ShareStore> {
    override fun get() = ShareStore()
}

class ClientRepositoryFactory(
    private val sdkOptions: SdkOptions,
    private val checkoutStore: Provider<CheckoutStore>,
    private val paymentToolStore: Provider<PaymentToolStore>,
    private val featureHandlers: Provider<FeatureHandlerRegistry>,
    private val authState: Provider<AuthState>,
) : Factory<ClientRepository> {
    /**
     * Reads the same two store types the event reducer works on. The CardHelperViewModel and
     * CompoundWalletViewModel factories receive it through their clientRepository provider.
     */
    override fun get() = ClientRepository(checkoutStore.get(), paymentToolStore.get())
}

class StringResourcesFactory(
    private val module: ApiModule,
    private val context: Provider<Context>,
) : Factory<PaymentLinkStore> {
    /**
     * PaymentLinkStore here, and Logger below, are built from the Context alone.
     */
    override fun get() = PaymentLinkStore(context.get())
}

class ConnectivityCheckerFactory(
    private val module: ApiModule,
    private val context: Provider<Context>,
) : Factory<Logger> {
    override fun get() = Logger(context.get())
}

class PaymentMethodsRepositoryFactory(
    private val bnplApi: Provider<BnplApi>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val sdkEventListener: Provider<SdkEventListener>,
) : Factory<TimerHelper> {
    /**
     * OtpViewModelFactory receives this TimerHelper through its paymentMethodsRepository provider.
     */
    override fun get() = TimerHelper(bnplApi.get(), checkoutStore.get(), sdkEventListener.get())
}

class WalletDataSourceFactory(private val bnplApi: Provider<BnplApi>) : Factory<WalletDataSource> {
    override fun get() = WalletDataSource(bnplApi.get())
}

class ConfirmationViewModelFactory(
    private val config: Provider<AppConfig2>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val paymentToolStore: Provider<PaymentToolStore>,
    private val sdkEventListener: Provider<SdkEventListener>,
) : Factory<ConfirmationViewModel> {
    /**
     * Begins with AppConfig2 and the CheckoutStore, the same order SuccessPaymentViewModel passes
     * to BaseViewModel.
     */
    override fun get() =
        ConfirmationViewModel(config.get(), checkoutStore.get(), paymentToolStore.get(), sdkEventListener.get())
}

class LoyaltyDenyViewModelFactory(
    private val config: Provider<AppConfig2>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val sdkEventListener: Provider<SdkEventListener>,
) : Factory<LoyaltyDenyViewModel> {
    override fun get() = LoyaltyDenyViewModel(config.get(), checkoutStore.get(), sdkEventListener.get())
}

class CardBalanceViewModelFactory(
    private val config: Provider<AppConfig2>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val encryptionService: Provider<EncryptionService>,
    private val sdkEventListener: Provider<SdkEventListener>,
) : Factory<CardBalanceViewModel> {
    /**
     * The only view model in this file that receives the EncryptionService.
     */
    override fun get() =
        CardBalanceViewModel(config.get(), checkoutStore.get(), encryptionService.get(), sdkEventListener.get())
}

class OtpViewModelFactory(
    private val config: Provider<AppConfig2>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val sdkEventListener: Provider<SdkEventListener>,
    private val paymentToolStore: Provider<PaymentToolStore>,
    private val otpRepository: Provider<MerchantView>,
    private val paymentMethodsRepository: Provider<TimerHelper>,
    private val errorHandler: Provider<ErrorHandler>,
) : Factory<OtpViewModel> {
    /**
     * Seven dependencies, passed by position. The MerchantView from otpRepository and the
     * TimerHelper from paymentMethodsRepository sit between the stores and the ErrorHandler.
     */
    override fun get() = OtpViewModel(
        config.get(), checkoutStore.get(), sdkEventListener.get(), paymentToolStore.get(), otpRepository.get(),
        paymentMethodsRepository.get(), errorHandler.get()
    )
}

class CardHelperViewModelFactory(
    private val launcher: Provider<BnplPaymentLauncher>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val clientRepository: Provider<ClientRepository>,
    private val sdkEventListener: Provider<SdkEventListener>,
    private val paymentToolStore: Provider<PaymentToolStore>,
) : Factory<CardHelperViewModel> {
    /**
     * Both wallet view models take the same first five dependencies in this order;
     * CompoundWalletViewModel adds the AnalyticsTracker last.
     */
    override fun get() = CardHelperViewModel(
        launcher.get(), checkoutStore.get(), clientRepository.get(), sdkEventListener.get(), paymentToolStore.get()
    )
}

class CompoundWalletViewModelFactory(
    private val launcher: Provider<BnplPaymentLauncher>,
    private val checkoutStore: Provider<CheckoutStore>,
    private val clientRepository: Provider<ClientRepository>,
    private val sdkEventListener: Provider<SdkEventListener>,
    private val paymentToolStore: Provider<PaymentToolStore>,
    private val analyticsTracker: Provider<AnalyticsTracker>,
) : Factory<CompoundWalletViewModel> {
    override fun get() = CompoundWalletViewModel(
        launcher.get(), checkoutStore.get(), clientRepository.get(), sdkEventListener.get(), paymentToolStore.get(),
        analyticsTracker.get()
    )
}
