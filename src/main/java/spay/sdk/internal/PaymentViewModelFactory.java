package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new PaymentViewModel on each get call, pulling every dependency
 * from its provider at that moment.
 */
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
    public final Provider<PaymentToolStore> paymentToolStore;
    public final Provider<CheckoutStore> checkoutStore;
    public final Provider<SdkEventListener> hostAppEvents;
    public final Provider<BnplPaymentLauncher> launcher;
    public final Provider<ClientRepository> clientRepository;
    public final Provider<AuthState> spayAuthInteractorProvider;
    public final Provider<PaymentModel> paymentModel;
    public final Provider<LoginViewModel> loginViewModel;
    public final Provider<LocaleStore> localeStore;
    public final Provider<TimerHelper> timerHelper;
    public final Provider<PaymentLinkStore> paymentLinkStore;
    public final Provider<Logger> logger;
    public final Provider<SupportStore> supportStore;

    /**
     * Parameter order must match the PaymentViewModel constructor, since get passes values
     * positionally and several share types with neighbours.
     */
    public PaymentViewModelFactory(Provider<PaymentToolStore> paymentToolStore, Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> hostAppEvents, Provider<BnplPaymentLauncher> launcher, Provider<ClientRepository> clientRepository, Provider<AuthState> spayAuthInteractorProvider, Provider<PaymentModel> paymentModel, Provider<LoginViewModel> loginViewModel, Provider<LocaleStore> localeStore, Provider<TimerHelper> timerHelper, Provider<PaymentLinkStore> paymentLinkStore, Provider<Logger> logger, Provider<SupportStore> supportStore) {
        this.paymentToolStore = paymentToolStore;
        this.checkoutStore = checkoutStore;
        this.hostAppEvents = hostAppEvents;
        this.launcher = launcher;
        this.clientRepository = clientRepository;
        this.spayAuthInteractorProvider = spayAuthInteractorProvider;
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
        // Each get call asks every provider again, so unscoped dependencies are new instances per
        // view model.
        return new PaymentViewModel(paymentToolStore.get(), checkoutStore.get(), hostAppEvents.get(), launcher.get(), clientRepository.get(), spayAuthInteractorProvider.get(), paymentModel.get(), loginViewModel.get(), localeStore.get(), timerHelper.get(), paymentLinkStore.get(), logger.get(), supportStore.get());
    }
}
