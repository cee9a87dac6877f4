package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new PaymentFlowViewModel on every get() call, pulling each
 * dependency from its provider at that moment.
 */
public final class PaymentFlowFactory2 implements Factory<PaymentFlowViewModel> {
  public final Provider<BnplApi> cardRepository;

  public final Provider<PaymentToolStore> orderRepository;

  public final Provider<SdkEventListener> apiClient;

  public final Provider<CheckoutStore> checkoutStore;

  public PaymentFlowFactory2(Provider<BnplApi> cardRepository,
      Provider<PaymentToolStore> orderRepository, Provider<SdkEventListener> apiClient,
      Provider<CheckoutStore> checkoutStore) {
    this.cardRepository = cardRepository;
    this.orderRepository = orderRepository;
    this.apiClient = apiClient;
    this.checkoutStore = checkoutStore;
  }

  @Override
  public PaymentFlowViewModel get() {
    // Argument order must match the PaymentFlowViewModel constructor; the Provider types would not
    // catch two swapped arguments of the same type.
    return new PaymentFlowViewModel(cardRepository.get(), orderRepository.get(), apiClient.get(), checkoutStore.get());
  }
}
