/*
 * Dagger factory that reads five providers once per get() and passes config, checkout store,
 * payment tool store, event listener and feature handlers, in field order, to the view model's
 * constructor.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Named for a summary, but it builds OrderScreenSelectCardViewModel.
 */
public final class PaymentSummaryFactory implements Factory<OrderScreenSelectCardViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<PaymentToolStore> paymentToolStore;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<FeatureHandlerRegistry> featureHandlers;

  /**
   * config is typed ViewModelStoreProvider yet stored as a Provider<AppConfig2>, so that type must
   * be assignable to it. The resulting config becomes the first constructor argument.
   */
  public PaymentSummaryFactory(ViewModelStoreProvider config,
      Provider<CheckoutStore> checkoutStore, Provider<PaymentToolStore> paymentToolStore,
      Provider<SdkEventListener> sdkEventListener, Provider<FeatureHandlerRegistry> featureHandlers) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.paymentToolStore = paymentToolStore;
    this.sdkEventListener = sdkEventListener;
    this.featureHandlers = featureHandlers;
  }

  @Override
  public OrderScreenSelectCardViewModel get() {
    return new OrderScreenSelectCardViewModel(config.get(),checkoutStore.get(),paymentToolStore.get(),sdkEventListener.get(),featureHandlers.get());
  }
}
