package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Named for a summary, but it builds OrderScreenSelectCardViewModel; the FeatureHandlerRegistry
 * provider is held in a field called cardRepository.
 */
public final class PaymentSummaryFactory implements Factory<OrderScreenSelectCardViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<PaymentToolStore> orderRepository;

  public final Provider<SdkEventListener> apiClient;

  public final Provider<FeatureHandlerRegistry> cardRepository;

  public PaymentSummaryFactory(ViewModelStoreProvider config,
      Provider<CheckoutStore> checkoutStore, Provider<PaymentToolStore> orderRepository,
      Provider<SdkEventListener> apiClient, Provider<FeatureHandlerRegistry> cardRepository) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.orderRepository = orderRepository;
    this.apiClient = apiClient;
    this.cardRepository = cardRepository;
  }

  @Override
  public OrderScreenSelectCardViewModel get() {
    // Config first, then stores, then the registry, as the constructor expects.
    return new OrderScreenSelectCardViewModel(config.get(),checkoutStore.get(),orderRepository.get(),apiClient.get(),cardRepository.get());
  }
}
