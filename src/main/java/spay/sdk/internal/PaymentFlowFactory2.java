/*
 * Dagger factory that builds a PaymentFlowViewModel on each get() from the BNPL API, payment tool
 * store, event listener and checkout store providers. Values are passed in field order, and each
 * provider is read once per call.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFlowFactory2 implements Factory<PaymentFlowViewModel> {
  public final Provider<BnplApi> bnplApi;

  public final Provider<PaymentToolStore> paymentToolStore;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<CheckoutStore> checkoutStore;

  public PaymentFlowFactory2(Provider<BnplApi> bnplApi,
      Provider<PaymentToolStore> paymentToolStore, Provider<SdkEventListener> sdkEventListener,
      Provider<CheckoutStore> checkoutStore) {
    this.bnplApi = bnplApi;
    this.paymentToolStore = paymentToolStore;
    this.sdkEventListener = sdkEventListener;
    this.checkoutStore = checkoutStore;
  }

  @Override
  public PaymentFlowViewModel get() {
    // Nulls from any provider pass through unchecked.
    return new PaymentFlowViewModel(bnplApi.get(), paymentToolStore.get(), sdkEventListener.get(), checkoutStore.get());
  }
}
