/*
 * Dagger factory for ChoosePlanViewModel that holds seven providers and resolves all of them on
 * each get to build a new view model.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePlanViewModelFactory implements Factory<ChoosePlanViewModel> {
    public final Provider<AppConfig2> appConfig2;
    public final Provider<CheckoutStore> checkoutStore;
    public final Provider<SdkEventListener> sdkEventListener;
    public final Provider<PaymentToolStore> paymentToolStore;
    public final Provider<AuthState> authState;
    public final Provider<PaymentFlowViewModel> paymentFlowViewModel;
    public final Provider<AnalyticsTracker3> paymentLogger;

    /**
     * appConfig2 arrives as a ViewModelStoreProvider, so that type must be a Provider of
     * AppConfig2 for the assignment to compile; the other parameters are raw Providers.
     */
    public ChoosePlanViewModelFactory(
            ViewModelStoreProvider appConfig2,
            Provider checkoutStore,
            Provider sdkEventListener,
            Provider paymentToolStore,
            Provider authState,
            Provider paymentFlowViewModel,
            Provider paymentLogger) {
        this.appConfig2 = appConfig2;
        this.checkoutStore = checkoutStore;
        this.sdkEventListener = sdkEventListener;
        this.paymentToolStore = paymentToolStore;
        this.authState = authState;
        this.paymentFlowViewModel = paymentFlowViewModel;
        this.paymentLogger = paymentLogger;
    }

    @Override
    public ChoosePlanViewModel get() {
        // Each provider is called once per get, in field order, and the results go to the
        // constructor in that same order.
        return new ChoosePlanViewModel(appConfig2.get(), checkoutStore.get(), sdkEventListener.get(), paymentToolStore.get(), authState.get(), paymentFlowViewModel.get(), paymentLogger.get());
    }
}
