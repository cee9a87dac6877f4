/*
 * Dagger factory that builds a LoginViewModel on each get() from the checkout store, config, share
 * store, auth state, SberIDLoginManager and event listener providers, reading each one once per
 * call.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import sberid.sdk.auth.login.SberIDLoginManager;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  public final Provider<CheckoutStore> checkoutStore;

  public final Provider<AppConfig2> config;

  public final Provider<ShareStore> shareStore;

  public final Provider<AuthState> authState;

  public final Provider<SberIDLoginManager> sberIdLoginManager;

  public final Provider<SdkEventListener> sdkEventListener;

  /**
   * config arrives as a ViewModelStoreProvider but is kept as a Provider<AppConfig2>, so that type
   * must be assignable to it. Its get() yields the config passed second to the view model.
   */
  public LoginViewModelFactory(Provider<CheckoutStore> checkoutStore,
      ViewModelStoreProvider config, Provider<ShareStore> shareStore,
      Provider<AuthState> authState, Provider<SberIDLoginManager> sberIdLoginManager,
      Provider<SdkEventListener> sdkEventListener) {
    this.checkoutStore = checkoutStore;
    this.config = config;
    this.shareStore = shareStore;
    this.authState = authState;
    this.sberIdLoginManager = sberIdLoginManager;
    this.sdkEventListener = sdkEventListener;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(checkoutStore.get(),config.get(),shareStore.get(),authState.get(),sberIdLoginManager.get(),sdkEventListener.get());
  }
}
