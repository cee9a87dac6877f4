/*
 * Every class here extends the androidx ViewModel and has no body except SessionStateViewModel's
 * secondary constructor. No parameter is a val, so nothing handed in is kept. The shapes repeat in
 * three forms: config with the stores, launcher with ClientRepository, and launcher with
 * ClientRepository plus an AnalyticsTracker.
 */
package spay.sdk.internal

import androidx.lifecycle.ViewModel

// View models that only the SDK component's registry names; each takes what its factory hands in.

class Observation(
    checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
    config: AppConfig2,
) : ViewModel()

/**
 * Same parameters in the same order as Observation and PlanViewModel.
 */
class CheckoutFlowViewModel(
    checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
    config: AppConfig2,
) : ViewModel()

class PlanViewModel(
    checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
    config: AppConfig2,
) : ViewModel()

/**
 * Like the launcher shapes below, but without a ClientRepository.
 */
class LoanRepository(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, paymentToolStore: PaymentToolStore,
    sdkEventListener: SdkEventListener,
) : ViewModel()

/**
 * SessionView, OtpView and CardHelperViewModel share this exact signature. ClientRepository gives
 * them the clear that empties both stores.
 */
class SessionView(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, clientRepository: ClientRepository,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
) : ViewModel()

class OtpView(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, clientRepository: ClientRepository,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
) : ViewModel()

class CardHelperViewModel(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, clientRepository: ClientRepository,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
) : ViewModel()

/**
 * Here launcher and clientRepository are nullable, unlike the other launcher shapes, so the
 * secondary constructor can leave the repository out.
 */
class SessionStateViewModel(
    launcher: BnplPaymentLauncher?, checkoutStore: CheckoutStore, clientRepository: ClientRepository?,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
) : ViewModel() {
    // Takes the config-shape parameters and maps them onto the primary constructor. config goes in
    // the launcher slot and clientRepository is null, so the call compiles only where AppConfig2
    // is a BnplPaymentLauncher.
    constructor(
        checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore,
        config: AppConfig2,
    ) : this(config, checkoutStore, null, sdkEventListener, paymentToolStore)
}

/**
 * The only launcher shape that also takes FeatureHandlerRegistry and AuthState.
 */
class ScreenModel(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, clientRepository: ClientRepository,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore, featureHandlers: FeatureHandlerRegistry,
    authState: AuthState,
) : ViewModel()

/**
 * CardsViewModel, OrderDetailsViewModel and CompoundWalletViewModel share this signature, with an
 * AnalyticsTracker after the stores.
 */
class CardsViewModel(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, clientRepository: ClientRepository,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore, analyticsTracker: AnalyticsTracker,
) : ViewModel()

class OrderDetailsViewModel(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, clientRepository: ClientRepository,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore, analyticsTracker: AnalyticsTracker,
) : ViewModel()

class CompoundWalletViewModel(
    launcher: BnplPaymentLauncher, checkoutStore: CheckoutStore, clientRepository: ClientRepository,
    sdkEventListener: SdkEventListener, paymentToolStore: PaymentToolStore, analyticsTracker: AnalyticsTracker,
) : ViewModel()

/**
 * Request, PaymentFlow and ScreenModel are the three shapes here that take FeatureHandlerRegistry.
 */
class Request(
    config: AppConfig2, checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener,
    analyticsTracker: AnalyticsTracker, featureHandlers: FeatureHandlerRegistry, paymentToolStore: PaymentToolStore,
) : ViewModel()

class PaymentFlow(
    config: AppConfig2, checkoutStore: CheckoutStore, paymentToolStore: PaymentToolStore,
    sdkEventListener: SdkEventListener, featureHandlers: FeatureHandlerRegistry, sessionRepository: SessionRepository,
) : ViewModel()

/**
 * The only shape here that takes BnplApi directly.
 */
class PaymentFlowViewModel(
    bnplApi: BnplApi, paymentToolStore: PaymentToolStore, sdkEventListener: SdkEventListener,
    checkoutStore: CheckoutStore,
) : ViewModel()

/**
 * Receives a PaymentFlowViewModel as a plain argument. Its logger comes through AnalyticsTracker3,
 * the interface PaymentLogger implements.
 */
class ChoosePlanViewModel(
    config: AppConfig2, checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener,
    paymentToolStore: PaymentToolStore, authState: AuthState, paymentFlowViewModel: PaymentFlowViewModel,
    paymentLogger: AnalyticsTracker3,
) : ViewModel()

class ConfirmationViewModel(
    config: AppConfig2, checkoutStore: CheckoutStore, paymentToolStore: PaymentToolStore,
    sdkEventListener: SdkEventListener,
) : ViewModel()

/**
 * This and CardBalanceViewModel are the two shapes without a PaymentToolStore.
 */
class LoyaltyDenyViewModel(config: AppConfig2, checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener) :
    ViewModel()

class CardBalanceViewModel(
    config: AppConfig2, checkoutStore: CheckoutStore, encryptionService: EncryptionService,
    sdkEventListener: SdkEventListener,
) : ViewModel()

/**
 * TimerHelper creates the OTP through BnplApi and reports a failure as RequestFailed. ErrorHandler
 * turns backend calls into ContentResponse.
 */
class OtpViewModel(
    config: AppConfig2, checkoutStore: CheckoutStore, sdkEventListener: SdkEventListener,
    paymentToolStore: PaymentToolStore, otpRepository: MerchantView, paymentMethodsRepository: TimerHelper,
    errorHandler: ErrorHandler,
) : ViewModel()
