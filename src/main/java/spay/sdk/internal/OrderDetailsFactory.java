/*
 * Dagger factory that builds an OrderDetailsViewModel on each get() from six providers: launcher,
 * checkout store, client repository, event listener, payment tool store and analytics tracker.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsFactory implements Factory<OrderDetailsViewModel> {
  public final Provider<BnplPaymentLauncher> launcher;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<ClientRepository> clientRepository;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<PaymentToolStore> paymentToolStore;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public OrderDetailsFactory(Provider<BnplPaymentLauncher> launcher,
      Provider<CheckoutStore> checkoutStore, Provider<ClientRepository> clientRepository,
      Provider<SdkEventListener> sdkEventListener, Provider<PaymentToolStore> paymentToolStore,
      Provider<AnalyticsTracker> analyticsTracker) {
    this.launcher = launcher;
    this.checkoutStore = checkoutStore;
    this.clientRepository = clientRepository;
    this.sdkEventListener = sdkEventListener;
    this.paymentToolStore = paymentToolStore;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public OrderDetailsViewModel get() {
    // Arguments are passed in field order, one get() per provider, so each view model receives
    // whatever instances those providers hand out at that moment, new or shared.
    return new OrderDetailsViewModel(launcher.get(),checkoutStore.get(),clientRepository.get(),sdkEventListener.get(),paymentToolStore.get(),analyticsTracker.get());
  }
}
