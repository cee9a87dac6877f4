/*
 * Dagger factory that reads seven providers once per get() and hands their values to the
 * OrderViewModel constructor. config is accepted as a ViewModelStoreProvider and stored as a
 * Provider<AppConfig2>.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderViewModel from config, checkout store, event listener and the other stores it takes;
 * a new instance per get().
 */
public final class OrderViewModelFactory implements Factory<OrderViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<FeatureHandlerRegistry> featureHandlers;

  public final Provider<PaymentToolStore> paymentToolStore;

  public final Provider<AuthState> authState;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public OrderViewModelFactory(ViewModelStoreProvider config,
      Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> sdkEventListener,
      Provider<FeatureHandlerRegistry> featureHandlers, Provider<PaymentToolStore> paymentToolStore,
      Provider<AuthState> authState, Provider<AnalyticsTracker> analyticsTracker) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.sdkEventListener = sdkEventListener;
    this.featureHandlers = featureHandlers;
    this.paymentToolStore = paymentToolStore;
    this.authState = authState;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public OrderViewModel get() {
    // The argument order differs from the field order: feature handlers and payment tool store
    // come before the event listener. Any new dependency must be slotted in according to the
    // constructor's signature, not this field list.
    return new OrderViewModel(config.get(),checkoutStore.get(),featureHandlers.get(),paymentToolStore.get(),sdkEventListener.get(),authState.get(),analyticsTracker.get());
  }
}
