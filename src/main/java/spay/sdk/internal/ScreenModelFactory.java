package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ScreenModel from seven providers. Several field names do not match their types, for
 * example sessionRepository holds a BnplPaymentLauncher, so go by the type.
 */
public final class ScreenModelFactory implements Factory<ScreenModel> {
  public final Provider<BnplPaymentLauncher> sessionRepository;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<ClientRepository> clientRepository;

  public final Provider<SdkEventListener> apiClient;

  public final Provider<PaymentToolStore> orderRepository;

  public final Provider<FeatureHandlerRegistry> configRepository;

  public final Provider<AuthState> settingsStore;

  public ScreenModelFactory(Provider<BnplPaymentLauncher> sessionRepository,
      Provider<CheckoutStore> checkoutStore, Provider<ClientRepository> clientRepository,
      Provider<SdkEventListener> apiClient, Provider<PaymentToolStore> orderRepository,
      Provider<FeatureHandlerRegistry> configRepository, Provider<AuthState> settingsStore) {
    this.sessionRepository = sessionRepository;
    this.checkoutStore = checkoutStore;
    this.clientRepository = clientRepository;
    this.apiClient = apiClient;
    this.orderRepository = orderRepository;
    this.configRepository = configRepository;
    this.settingsStore = settingsStore;
  }

  @Override
  public ScreenModel get() {
    // Order must match ScreenModel's constructor exactly.
    return new ScreenModel(sessionRepository.get(),checkoutStore.get(),clientRepository.get(),apiClient.get(),orderRepository.get(),configRepository.get(),settingsStore.get());
  }
}
