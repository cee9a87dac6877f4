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
    public final Provider<PaymentStateHandler> paymentStateHandlerProvider;
    public final Provider<PaymentRefresher> refreshPaymentProvider;
    public final Provider<PaymentOptionsInteractor> paymentOptionsInteractorProvider;
    public final Provider<PaymentParamsInteractor> paymentParamsInteractorProvider;
    public final Provider<GetPaymentStateUseCase> getPaymentStateProvider;
    public final Provider<FeatureInteractor> featureInteractorProvider;
    public final Provider<SupportStore> supportStore;
    public final Provider<PaymentParams> paymentParamsProvider;
    public final Provider<PhoneInteractor> phoneInteractorProvider;
    public final Provider<FeatureHandlerRegistry> featureHandlerRegistry;
    public final Provider<ShareStore> shareStore;
    public final Provider<SdkEventListener> hostAppEvents;
    public final Provider<HostAppCommands> hostAppCommands;
    public final Provider<SdkLifecycleObserver> lifecycleObserver;
    public final Provider<AuthState> spayAuthInteractorProvider;
    public final Provider<BnplRepository> bnplInteractorProvider;

    /**
     * Parameter order must match the PaymentViewModel constructor, since get passes values
     * positionally and several share types with neighbours.
     */
    public PaymentViewModelFactory(Provider<PaymentToolStore> paymentToolStore, Provider<CheckoutStore> checkoutStore, Provider<PaymentStateHandler> paymentStateHandlerProvider, Provider<PaymentRefresher> refreshPaymentProvider, Provider<PaymentOptionsInteractor> paymentOptionsInteractorProvider, Provider<PaymentParamsInteractor> paymentParamsInteractorProvider, Provider<GetPaymentStateUseCase> getPaymentStateProvider, Provider<FeatureInteractor> featureInteractorProvider, Provider<SupportStore> supportStore, Provider<PaymentParams> paymentParamsProvider, Provider<PhoneInteractor> phoneInteractorProvider, Provider<FeatureHandlerRegistry> featureHandlerRegistry, Provider<ShareStore> shareStore, Provider<SdkEventListener> hostAppEvents, Provider<HostAppCommands> hostAppCommands, Provider<SdkLifecycleObserver> lifecycleObserver, Provider<AuthState> spayAuthInteractorProvider, Provider<BnplRepository> bnplInteractorProvider) {
        this.paymentToolStore = paymentToolStore;
        this.checkoutStore = checkoutStore;
        this.paymentStateHandlerProvider = paymentStateHandlerProvider;
        this.refreshPaymentProvider = refreshPaymentProvider;
        this.paymentOptionsInteractorProvider = paymentOptionsInteractorProvider;
        this.paymentParamsInteractorProvider = paymentParamsInteractorProvider;
        this.getPaymentStateProvider = getPaymentStateProvider;
        this.featureInteractorProvider = featureInteractorProvider;
        this.supportStore = supportStore;
        this.paymentParamsProvider = paymentParamsProvider;
        this.phoneInteractorProvider = phoneInteractorProvider;
        this.featureHandlerRegistry = featureHandlerRegistry;
        this.shareStore = shareStore;
        this.hostAppEvents = hostAppEvents;
        this.hostAppCommands = hostAppCommands;
        this.lifecycleObserver = lifecycleObserver;
        this.spayAuthInteractorProvider = spayAuthInteractorProvider;
        this.bnplInteractorProvider = bnplInteractorProvider;
    }

    @Override
    public PaymentViewModel get() {
        // Each get call asks every provider again, so unscoped dependencies are new instances per
        // view model.
        return new PaymentViewModel(paymentToolStore.get(), checkoutStore.get(), paymentStateHandlerProvider.get(), refreshPaymentProvider.get(), paymentOptionsInteractorProvider.get(), paymentParamsInteractorProvider.get(), getPaymentStateProvider.get(), featureInteractorProvider.get(), supportStore.get(), paymentParamsProvider.get(), phoneInteractorProvider.get(), featureHandlerRegistry.get(), shareStore.get(), hostAppEvents.get(), hostAppCommands.get(), lifecycleObserver.get(), spayAuthInteractorProvider.get(), bnplInteractorProvider.get());
    }
}
