/*
 * Dagger factory that builds a new PlanViewModel on each get from four providers.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanViewModelFactory implements Factory<PlanViewModel> {
    public final Provider<AppConfig2> appConfig2;
    public final Provider<CheckoutStore> checkoutStore;
    public final Provider<SdkEventListener> sdkEventListener;
    public final Provider<PaymentToolStore> paymentToolStore;

    /**
     * appConfig2 is declared as a ViewModelStoreProvider, which must itself be a Provider of
     * AppConfig2; the other parameters are raw Providers.
     */
    public PlanViewModelFactory(ViewModelStoreProvider appConfig2, Provider checkoutStore, Provider sdkEventListener, Provider paymentToolStore) {
        this.appConfig2 = appConfig2;
        this.checkoutStore = checkoutStore;
        this.sdkEventListener = sdkEventListener;
        this.paymentToolStore = paymentToolStore;
    }

    @Override
    public PlanViewModel get() {
        // The config is resolved first even though it is the constructor's last argument, so its
        // provider runs before the other three.
        AppConfig2 appConfig = appConfig2.get();
        return new PlanViewModel(checkoutStore.get(), sdkEventListener.get(), paymentToolStore.get(), appConfig);
    }
}
