package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFlowFactory implements Factory {

    public final Provider<AppConfig2> sessionProvider;
    public final Provider<CheckoutStore> configProvider;
    public final Provider<PaymentToolStore> toolProvider;
    public final Provider<SdkEventListener> cardProvider;
    public final Provider<FeatureHandlerRegistry> flowProvider;
    public final Provider<SessionRepository> statusProvider;

    public PaymentFlowFactory(ViewModelStoreProvider sessionProvider, Provider configProvider, Provider toolProvider,
                              Provider cardProvider, Provider flowProvider, Provider statusProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.toolProvider = toolProvider;
        this.cardProvider = cardProvider;
        this.flowProvider = flowProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public final Object get() {
        AppConfig2 appState = sessionProvider.get();
        CheckoutStore checkoutStore = configProvider.get();
        PaymentToolStore orderLauncher = toolProvider.get();
        SdkEventListener sdkEventListener = cardProvider.get();
        FeatureHandlerRegistry featureRegistry = flowProvider.get();
        SessionRepository sessionRepository = statusProvider.get();

        return new PaymentFlow(appState, checkoutStore, orderLauncher, sdkEventListener, featureRegistry, sessionRepository);
    }
}
