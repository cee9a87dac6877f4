/*
 * Dagger factory that builds a SessionStateViewModel on each get() from the checkout store, event
 * listener, payment tool store and config providers, reading each one once per call.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStateFactory2 implements Factory<SessionStateViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<PaymentToolStore> paymentToolStore;

  public final Provider<SdkEventListener> sdkEventListener;

  public SessionStateFactory2(ViewModelStoreProvider config,
      Provider<CheckoutStore> checkoutStore, Provider<PaymentToolStore> paymentToolStore,
      Provider<SdkEventListener> sdkEventListener) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.paymentToolStore = paymentToolStore;
    this.sdkEventListener = sdkEventListener;
  }

  @Override
  public SessionStateViewModel get() {
    // config is the first field but the last argument, and the payment tool store follows the
    // event listener; the order matches the constructor rather than the fields.
    return new SessionStateViewModel(checkoutStore.get(), sdkEventListener.get(), paymentToolStore.get(), config.get());
  }
}
