/*
 * Dagger factory that builds a CheckoutFlowViewModel from four providers, calling each once per
 * get(), so every call yields a new view model.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutFlowFactory implements Factory<CheckoutFlowViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<PaymentToolStore> paymentToolStore;

  public CheckoutFlowFactory(ViewModelStoreProvider config,
                             Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> sdkEventListener,
                             Provider<PaymentToolStore> paymentToolStore) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.sdkEventListener = sdkEventListener;
    this.paymentToolStore = paymentToolStore;
  }

  @Override
  public CheckoutFlowViewModel get() {
    // The config value goes last here even though its field comes first; arguments follow the
    // constructor's order, not the fields'.
    return new CheckoutFlowViewModel(checkoutStore.get(), sdkEventListener.get(), paymentToolStore.get(), config.get());
  }
}
