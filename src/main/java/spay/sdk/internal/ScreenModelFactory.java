/*
 * Dagger factory that creates a ScreenModel on every get(), reading the launcher, checkout store,
 * client repository, event listener, payment tool store, feature handlers and auth state providers
 * once each, in field order.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ScreenModel from seven providers.
 */
public final class ScreenModelFactory implements Factory<ScreenModel> {
  public final Provider<BnplPaymentLauncher> launcher;

  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<ClientRepository> clientRepository;

  public final Provider<SdkEventListener> sdkEventListener;

  public final Provider<PaymentToolStore> paymentToolStore;

  public final Provider<FeatureHandlerRegistry> featureHandlers;

  public final Provider<AuthState> authState;

  public ScreenModelFactory(Provider<BnplPaymentLauncher> launcher,
      Provider<CheckoutStore> checkoutStore, Provider<ClientRepository> clientRepository,
      Provider<SdkEventListener> sdkEventListener, Provider<PaymentToolStore> paymentToolStore,
      Provider<FeatureHandlerRegistry> featureHandlers, Provider<AuthState> authState) {
    this.launcher = launcher;
    this.checkoutStore = checkoutStore;
    this.clientRepository = clientRepository;
    this.sdkEventListener = sdkEventListener;
    this.paymentToolStore = paymentToolStore;
    this.featureHandlers = featureHandlers;
    this.authState = authState;
  }

  @Override
  public ScreenModel get() {
    // Values are neither cached nor checked. Each call asks every provider again, so shared
    // instances arise only from the providers' own scoping, and a null is handed on as is.
    return new ScreenModel(launcher.get(),checkoutStore.get(),clientRepository.get(),sdkEventListener.get(),paymentToolStore.get(),featureHandlers.get(),authState.get());
  }
}
