package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Widest factory: thirteen providers feed PaymentViewModel. Take care when adding one, since the
 * constructor, the fields and the get() call must all stay in the same order.
 */
public final class CheckoutViewModelFactory implements Factory<PaymentViewModel> {
  public final Provider<PaymentToolStore> orderRepository;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<SdkEventListener> apiClient;

  public final Provider<BnplPaymentLauncher> sessionRepository;

  public final Provider<ClientRepository> clientRepository;

  public final Provider<AuthState> settingsStore;

  public final Provider<PaymentModel> paymentModel;

  /**
   * The view model receives a LoginViewModel built through its own provider, a separate instance
   * unless the binding is scoped.
   */
  public final Provider<LoginViewModel> loginViewModel;

  public final Provider<LocaleStore> localeStore;

  public final Provider<TimerHelper> timerHelper;

  public final Provider<PaymentLinkStore> paymentLinkStore;

  public final Provider<Logger> logger;

  public final Provider<SupportStore> supportStore;

  public CheckoutViewModelFactory(Provider<PaymentToolStore> orderRepository,
      Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> apiClient,
      Provider<BnplPaymentLauncher> sessionRepository, Provider<ClientRepository> clientRepository,
      Provider<AuthState> settingsStore, Provider<PaymentModel> paymentModel,
      Provider<LoginViewModel> loginViewModel, Provider<LocaleStore> localeStore,
      Provider<TimerHelper> timerHelper, Provider<PaymentLinkStore> paymentLinkStore,
      Provider<Logger> logger, Provider<SupportStore> supportStore) {
    this.orderRepository = orderRepository;
    this.checkoutStore = checkoutStore;
    this.apiClient = apiClient;
    this.sessionRepository = sessionRepository;
    this.clientRepository = clientRepository;
    this.settingsStore = settingsStore;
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
    // Positional call; a swap between two providers of the same type would compile without error.
    return new PaymentViewModel(orderRepository.get(),checkoutStore.get(),apiClient.get(),sessionRepository.get(),clientRepository.get(),settingsStore.get(),paymentModel.get(),loginViewModel.get(),localeStore.get(),timerHelper.get(),paymentLinkStore.get(),logger.get(),supportStore.get());
  }
}
