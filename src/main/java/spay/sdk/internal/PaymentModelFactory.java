/*
 * Dagger factory that builds a PaymentModel on each get() from the merchant and payment
 * repositories, the event listener, the checkout store and the scenario store, reading each
 * provider once.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentModelFactory implements Factory<PaymentModel> {
  public final Provider<MerchantRepository> merchantRepository;

  public final Provider<PaymentRepository> paymentRepository;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<ScenarioStore> scenarioStore;

  public PaymentModelFactory(Provider<MerchantRepository> merchantRepository,
      Provider<PaymentRepository> paymentRepository, Provider<SdkEventListener> sdkEventListener,
      Provider<CheckoutStore> checkoutStore, Provider<ScenarioStore> scenarioStore) {
    this.merchantRepository = merchantRepository;
    this.paymentRepository = paymentRepository;
    this.sdkEventListener = sdkEventListener;
    this.checkoutStore = checkoutStore;
    this.scenarioStore = scenarioStore;
  }

  @Override
  public PaymentModel get() {
    // Arguments follow field order. A new value is requested on every call, so whether
    // PaymentModel instances share a checkout store depends on how that provider is scoped.
    return new PaymentModel(merchantRepository.get(),paymentRepository.get(),sdkEventListener.get(),checkoutStore.get(),scenarioStore.get());
  }
}
