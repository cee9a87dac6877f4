/*
 * Builds a PaymentViewModel on each get() by pulling one value from every stored provider and
 * passing them straight to the constructor. Whether two view models share a store or repository
 * depends on how each provider is scoped, not on this class. It holds no other state and does no
 * checking of the values.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Widest factory: thirteen providers feed PaymentViewModel. Take care when adding one, since the
 * constructor, the fields and the get() call must all stay in the same order.
 */
public final class CheckoutViewModelFactory implements Factory<PaymentViewModel> {
  public final Provider<PaymentToolStore> paymentToolStore;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<BnplPaymentLauncher> launcher;

  public final Provider<ClientRepository> clientRepository;

  public final Provider<AuthState> authState;

  public final Provider<PaymentModel> paymentModel;

  /**
   * A LoginViewModel is itself supplied through a provider, so the payment view model receives
   * whatever instance that provider yields on each get().
   */
  public final Provider<LoginViewModel> loginViewModel;

  public final Provider<LocaleStore> localeStore;

  public final Provider<TimerHelper> timerHelper;

  public final Provider<PaymentLinkStore> paymentLinkStore;

  public final Provider<Logger> logger;

  public final Provider<SupportStore> supportStore;

  public CheckoutViewModelFactory(Provider<PaymentToolStore> paymentToolStore,
      Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> sdkEventListener,
      Provider<BnplPaymentLauncher> launcher, Provider<ClientRepository> clientRepository,
      Provider<AuthState> authState, Provider<PaymentModel> paymentModel,
      Provider<LoginViewModel> loginViewModel, Provider<LocaleStore> localeStore,
      Provider<TimerHelper> timerHelper, Provider<PaymentLinkStore> paymentLinkStore,
      Provider<Logger> logger, Provider<SupportStore> supportStore) {
    this.paymentToolStore = paymentToolStore;
    this.checkoutStore = checkoutStore;
    this.sdkEventListener = sdkEventListener;
    this.launcher = launcher;
    this.clientRepository = clientRepository;
    this.authState = authState;
    this.paymentModel = paymentModel;
    this.loginViewModel = loginViewModel;
    this.localeStore = localeStore;
    this.timerHelper = timerHelper;
    this.paymentLinkStore = paymentLinkStore;
    this.logger = logger;
    this.supportStore = supportStore;
  }

  @Override
  public PaymentViewModel get() {
    // Each provider's get() runs once, left to right, so a provider that builds a new object on
    // every call gives this view model its own copy. A null from any provider is passed through
    // unchecked.
    return new PaymentViewModel(paymentToolStore.get(),checkoutStore.get(),sdkEventListener.get(),launcher.get(),clientRepository.get(),authState.get(),paymentModel.get(),loginViewModel.get(),localeStore.get(),timerHelper.get(),paymentLinkStore.get(),logger.get(),supportStore.get());
  }
}
