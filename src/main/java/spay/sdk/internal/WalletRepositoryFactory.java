/*
 * Dagger factory that builds a new WalletRepository on each get by resolving all seven providers,
 * from the config and stores to the wallet data source, payment session and error handler.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepositoryFactory implements Factory<WalletRepository> {
    public final Provider<AppConfig2> appConfig2;
    public final Provider<CheckoutStore> checkoutStore;
    public final Provider<SdkEventListener> sdkEventListener;
    public final Provider<PaymentToolStore> paymentToolStore;
    public final Provider<WalletDataSource> walletDataSource;
    public final Provider<PaymentSession> paymentSession;
    public final Provider<ErrorHandler> errorHandler;


    /**
     * appConfig2 comes in as a ViewModelStoreProvider that must be a Provider of AppConfig2; the
     * other six are raw Providers stored in typed fields.
     */
    public WalletRepositoryFactory(ViewModelStoreProvider appConfig2, Provider checkoutStore, Provider sdkEventListener, Provider paymentToolStore, Provider walletDataSource, Provider paymentSession, Provider errorHandler) {
        this.appConfig2 = appConfig2;
        this.checkoutStore = checkoutStore;
        this.sdkEventListener = sdkEventListener;
        this.paymentToolStore = paymentToolStore;
        this.walletDataSource = walletDataSource;
        this.paymentSession = paymentSession;
        this.errorHandler = errorHandler;
    }

    @Override
    public WalletRepository get() {
        // Each provider is called once per get, in constructor order.
        return new WalletRepository(appConfig2.get(), checkoutStore.get(), sdkEventListener.get(), paymentToolStore.get(), walletDataSource.get(), paymentSession.get(), errorHandler.get());
    }
}
