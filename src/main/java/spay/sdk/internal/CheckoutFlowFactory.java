package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same inputs as SessionStateFactory2, but the listener comes before the payment tool store.
 */
public final class CheckoutFlowFactory implements Factory<CheckoutFlowViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<SdkEventListener> apiClient;

  public final Provider<PaymentToolStore> orderRepository;

  public CheckoutFlowFactory(ViewModelStoreProvider config,
                             Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> apiClient,
                             Provider<PaymentToolStore> orderRepository) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.apiClient = apiClient;
    this.orderRepository = orderRepository;
  }

  @Override
  public CheckoutFlowViewModel get() {
    // Config last, as in SessionStateFactory2.
    return new CheckoutFlowViewModel(checkoutStore.get(), apiClient.get(), orderRepository.get(), config.get());
  }
}
