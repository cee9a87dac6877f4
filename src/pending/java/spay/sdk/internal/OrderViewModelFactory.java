package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderViewModel from config, checkout store and event listener; a new instance per get().
 */
public final class OrderViewModelFactory implements Factory<OrderViewModel> {
  public final Provider<AppConfig2> config;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<SdkEventListener> apiClient;

  public OrderViewModelFactory(ViewModelStoreProvider config,
      Provider<CheckoutStore> checkoutStore, Provider<SdkEventListener> apiClient) {
    this.config = config;
    this.checkoutStore = checkoutStore;
    this.apiClient = apiClient;
  }

  @Override
  public OrderViewModel get() {
    // Unlike the other factories, config is passed first here, matching OrderViewModel's
    // constructor.
    return new OrderViewModel(config.get(),checkoutStore.get(),apiClient.get());
  }
}
