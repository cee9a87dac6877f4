/*
 * Dagger factory that builds a LocaleStore on each get call, whatever its name suggests. It
 * resolves an AuthState and then a BnplPaymentLauncher for it.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentStatusFactory implements Factory {

    public final Provider<AuthState> authStateProvider;
    public final Provider<BnplPaymentLauncher> launcherProvider;

    public PaymentStatusFactory(Provider<AuthState> authStateProvider, Provider<BnplPaymentLauncher> launcherProvider) {
        this.authStateProvider = authStateProvider;
        this.launcherProvider = launcherProvider;
    }

    @Override
    public final Object get() {
        AuthState authState = authStateProvider.get();
        BnplPaymentLauncher launcher = launcherProvider.get();

        return new LocaleStore(authState, launcher);
    }
}
