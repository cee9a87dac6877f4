/*
 * Dagger factory that builds the success screen's view model from three providers, calling each
 * one once per get() in constructor order.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the success screen's view model; a new instance per get().
 */
public final class SuccessPaymentViewModelFactory implements Factory<SuccessPaymentViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<SdkEventListener> sdkEventListener;

  /**
   * The config argument is kept as a Provider<AppConfig2>, so ViewModelStoreProvider must be
   * assignable to that type.
   */
  public SuccessPaymentViewModelFactory(ViewModelStoreProvider config,
      Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> sdkEventListener) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.sdkEventListener = sdkEventListener;
  }

  @Override
  public SuccessPaymentViewModel get() {
    return new SuccessPaymentViewModel(config.get(), checkoutStore.get(), sdkEventListener.get());
  }
}
