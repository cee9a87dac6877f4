package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderDetailsViewModel. It is the only factory here that injects AnalyticsTracker, and it
 * injects no config.
 */
public final class OrderDetailsFactory implements Factory<OrderDetailsViewModel> {
  public final Provider<BnplPaymentLauncher> sessionRepository;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<ClientRepository> clientRepository;

  public final Provider<SdkEventListener> apiClient;

  public final Provider<PaymentToolStore> orderRepository;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public OrderDetailsFactory(Provider<BnplPaymentLauncher> sessionRepository,
      Provider<CheckoutStore> checkoutStore, Provider<ClientRepository> clientRepository,
      Provider<SdkEventListener> apiClient, Provider<PaymentToolStore> orderRepository,
      Provider<AnalyticsTracker> analyticsTracker) {
    this.sessionRepository = sessionRepository;
    this.checkoutStore = checkoutStore;
    this.clientRepository = clientRepository;
    this.apiClient = apiClient;
    this.orderRepository = orderRepository;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public OrderDetailsViewModel get() {
    // Positional arguments; keep them aligned with the OrderDetailsViewModel constructor.
    return new OrderDetailsViewModel(sessionRepository.get(),checkoutStore.get(),clientRepository.get(),apiClient.get(),orderRepository.get(),analyticsTracker.get());
  }
}
