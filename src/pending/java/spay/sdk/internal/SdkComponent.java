package spay.sdk.internal;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Child graph over an SdkBaseComponent. It reads the base's cached providers and factories, adds
 * its own, and registers one factory per view model class.
 */
public final class SdkComponent implements BnplSubcomponent {

    public Provider<PaymentToolStore> sessionProvider;
    public ModuleHandlerFactory errorHandlerFactory;
    public FeeCalculatorFactory feeCalculator;
    public Provider<SdkEventListener> eventListenerProvider;
    public BnplRepositoryFactory bnplRepositoryFactory;
    public WalletRepositoryFactory walletRepositoryFactory;
    public CardRepositoryFactory cardRepositoryFactory;
    public OrderRepositoryFactory orderRepositoryFactory;
    public HelperRepositoryFactory helperRepositoryFactory;
    public AnalyticsRepositoryFactory analyticsRepositoryFactory;
    public EventLoggerFactory eventLoggerFactory;
    public CheckoutStateFactory checkoutStateFactory;
    public TrackerFactory trackerFactory;
    public TrackerSenderFactory trackerSender;
    public TrackingUseCaseFactory trackingUseCaseFactory;
    public Provider<UiContext> contextProvider;
    public PaymentViewModelFactory paymentController;
    public TrackerViewModelFactory trackerApi;
    public AuthViewModelFactory authViewModelFactory;
    public CardHandlerFactory cardHandlerFactory;
    public BnplViewModelFactory bnplViewModelFactory;
    public CardsViewModelFactory cardsViewModelFactory;
    public SdkSetupViewModelFactory sdkSetupDelegate;
    public LoyaltyViewModelFactory loyaltyViewModelFactory;
    public LoyaltyDenyViewModelFactory loyaltyDenyViewModelFactory;
    public ConfirmationViewModelFactory confirmationViewModelFactory;
    public CardBalanceViewModelFactory cardBalanceViewModelFactory;
    public PaymentFlowViewModelFactory paymentFlowViewModelFactory;
    public OtpViewModelFactory otpViewModelFactory;
    public PaymentValidationViewModelFactory paymentValidator;
    public MerchantViewModelFactory merchantViewModelFactory;
    public HelperSbpViewModelFactory helperSbpViewModelFactory;
    public HelperCreditViewModelFactory helperCreditViewModelFactory;
    public SessionStateFactory sessionStateFactory;
    public HelperDebitViewModelFactory helperDebitViewModelFactory;
    public CardHelperViewModelFactory cardHelperViewModelFactory;
    public WalletViewModelFactory walletViewModelFactory;
    public CompoundWalletViewModelFactory compoundWalletViewModelFactory;
    public RetryViewModelFactory retryViewModelFactory;
    public MapProviderFactory viewModelFactoryMap;
    public Provider<ViewModelFactory<Object>> viewModelFactoryProvider;
    public Provider<ViewModelFactory<PaymentFlowViewModel>> paymentFlowViewModelFactoryProvider;
    public Provider<ViewModelFactory<OrderViewModel>> orderViewModelFactoryProvider;
    public Provider<ViewModelFactory<ConfirmationViewModel>> confirmationViewModelFactoryProvider;
    public Provider<ViewModelFactory<LoyaltyViewModel>> loyaltyViewModelFactoryProvider;
    public Provider<ViewModelFactory<LoyaltyDenyViewModel>> loyaltyDenyViewModelFactoryProvider;
    public Provider<ViewModelFactory<CardBalanceViewModel>> cardBalanceViewModelFactoryProvider;
    public Provider<ViewModelFactory<BnplViewModel>> bnplViewModelFactoryProvider;
    public Provider<ViewModelFactory<AuthViewModel>> authViewModelFactoryProvider;
    public Provider<ViewModelFactory<TrackerViewModel>> trackerViewModelFactoryProvider;
    public Provider<ViewModelFactory<SdkSetupViewModel>> sdkSetupViewModelFactoryProvider;
    public Provider<ViewModelFactory<RetryViewModel>> retryViewModelFactoryProvider;
    public Provider<ViewModelFactory<CardsViewModel>> cardsViewModelFactoryProvider;
    public Provider<ViewModelFactory<OtpViewModel>> otpViewModelFactoryProvider;
    public Provider<ViewModelFactory<MerchantViewModel>> merchantViewModelFactoryProvider;
    public Provider<ViewModelFactory<PaymentValidationViewModel>> paymentValidationViewModelFactoryProvider;
    public Provider<ViewModelFactory<HelperSbpViewModel>> helperSbpViewModelFactoryProvider;
    public Provider<ViewModelFactory<HelperCreditViewModel>> helperCreditViewModelFactoryProvider;
    public Provider<ViewModelFactory<SessionStateViewModel>> sessionStateViewModelFactoryProvider;
    public Provider<ViewModelFactory<HelperDebitViewModel>> helperDebitViewModelFactoryProvider;
    public Provider<ViewModelFactory<CardHelperViewModel>> cardHelperViewModelFactoryProvider;
    public Provider<ViewModelFactory<WalletViewModel>> walletViewModelFactoryProvider;
    public Provider<ViewModelFactory<CompoundWalletViewModel>> compoundWalletViewModelFactoryProvider;
    public final SdkBaseComponent appComponent;
    public final SessionSource sessionSource;
    public final SdkOptions sdkOptions;

    /**
     * Fields are assigned before initialize because initialize reads appComponent. The module
     * arguments are not stored; they are only handed to factories.
     */
    public SdkComponent(
            SdkBaseComponent appComponent,
            SdkOptions sdkOptions,
            CoreModule coreModule,
            SessionSource sessionSource,
            ApiModule apiModule,
            UiModule uiModule
    ) {
        this.appComponent = appComponent;
        this.sessionSource = sessionSource;
        this.sdkOptions = sdkOptions;
        initialize(sdkOptions, coreModule, sessionSource, apiModule, uiModule);
    }

    public final void initialize(
            SdkOptions sdkOptions,
            CoreModule coreModule,
            SessionSource sessionSource,
            ApiModule apiModule,
            UiModule uiModule
    ) {
        // DoubleCheck keeps one PaymentToolStore for this component, and every consumer below gets
        // that same instance.
        this.sessionProvider = DoubleCheck.provider(new PaymentToolStoreFactory(coreModule));
        // This factory is not cached, so each get builds a new ErrorHandler. It must be assigned
        // before requestExecutorFactory and the OTP factory, which both receive it.
        this.errorHandlerFactory = new ModuleHandlerFactory(apiModule);
        // Short alias for the base graph. appComponent must already be set, which is why the
        // constructor assigns it first.
        SdkBaseComponent base = this.appComponent;
        // Used only to build feeCalculator below.
        RequestExecutorFactory requestExecutorFactory = new RequestExecutorFactory(
                coreModule,
                base.appContext,
                base.paymentApiFactory,
                base.authApiFactory,
                this.errorHandlerFactory
        );
        // Must be assigned before every factory below that receives feeCalculator. Moving it later
        // would hand those factories a null reference.
        this.feeCalculator = new FeeCalculatorFactory(
                coreModule,
                requestExecutorFactory,
                base.checkoutStoreProvider,
                base.tokenProvider,
                base.baseUrlFactory,
                base.environmentFactory
        );
        // One cached SdkEventListener per component, shared by almost every factory that follows.
        this.eventListenerProvider = DoubleCheck.provider(new SdkEventListenerFactory(
                coreModule,
                this.sessionProvider,
                base.checkoutStoreProvider,
                base.tokenProvider
        ));
        // The repository factories are not wrapped in DoubleCheck here, so nothing in this
        // component caches what they return.
        this.bnplRepositoryFactory = new BnplRepositoryFactory(coreModule, this.feeCalculator, this.eventListenerProvider, base.featureHandlersProvider);
        this.walletRepositoryFactory = new WalletRepositoryFactory(coreModule, this.feeCalculator, this.eventListenerProvider, base.featureHandlersProvider);
        this.cardRepositoryFactory = new CardRepositoryFactory(coreModule, this.feeCalculator, this.eventListenerProvider);
        this.orderRepositoryFactory = new OrderRepositoryFactory(coreModule, this.feeCalculator, this.eventListenerProvider);
        this.helperRepositoryFactory = new HelperRepositoryFactory(coreModule, this.feeCalculator, this.eventListenerProvider, base.featureHandlersProvider);
        this.analyticsRepositoryFactory = new AnalyticsRepositoryFactory(
                coreModule,
                base.analyticsSenderFactory,
                this.sessionProvider,
                this.eventListenerProvider,
                base.tokenProvider
        );
        // Shared by paymentController and paymentFlowViewModelFactory.
        this.eventLoggerFactory = new EventLoggerFactory(coreModule, base.analyticsSenderFactory);
        this.checkoutStateFactory = new CheckoutStateFactory(coreModule, base.checkoutStoreProvider);
        this.trackerFactory = new TrackerFactory(coreModule, this.feeCalculator, base.checkoutStoreProvider, this.eventListenerProvider);
        this.trackerSender = new TrackerSenderFactory(coreModule, this.feeCalculator, base.checkoutStoreProvider, this.eventListenerProvider);
        // trackerFactory and trackerSender must exist before this line. Both are reused later by
        // paymentInteractorFactory.
        TrackerConfigFactory trackerConfigFactory = new TrackerConfigFactory(this.feeCalculator, base.checkoutStoreProvider);
        this.trackingUseCaseFactory = new TrackingUseCaseFactory(
                this.trackerFactory,
                this.trackerSender,
                trackerConfigFactory,
                base.checkoutStoreProvider,
                this.sessionProvider,
                base.analyticsTrackerProvider
        );
        // Cached UiContext, shared by paymentController and the navigation interactor.
        this.contextProvider = DoubleCheck.provider(new UiContextFactory(uiModule, this.eventListenerProvider));
        // This local and the two after it are used only by paymentController.
        AuthRepositoryFactory authRepositoryFactory = new AuthRepositoryFactory(
                coreModule,
                this.feeCalculator,
                this.eventListenerProvider,
                base.authStateProvider,
                base.cryptoManagerProvider
        );
        TokenRefreshFactory tokenRefreshFactory = new TokenRefreshFactory(coreModule, this.feeCalculator, this.eventListenerProvider);
        DeviceInfoFactory deviceInfoFactory = new DeviceInfoFactory(this.feeCalculator);
        // Registered under PaymentViewModel.class in the map below. The 18 arguments are
        // positional and must follow the constructor's order.
        this.paymentController = new PaymentViewModelFactory(
                this.sessionProvider,
                base.checkoutStoreProvider,
                this.bnplRepositoryFactory,
                this.walletRepositoryFactory,
                this.cardRepositoryFactory,
                this.orderRepositoryFactory,
                this.helperRepositoryFactory,
                this.analyticsRepositoryFactory,
                this.eventLoggerFactory,
                this.checkoutStateFactory,
                this.trackingUseCaseFactory,
                base.featureHandlersProvider,
                this.contextProvider,
                this.eventListenerProvider,
                authRepositoryFactory,
                tokenRefreshFactory,
                base.authStateProvider,
                deviceInfoFactory
        );
        // trackerApi is registered under TrackerViewModel.class.
        this.trackerApi = new TrackerViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider, this.sessionProvider);
        ExternalApiRepositoryFactory externalApiRepositoryFactory = new ExternalApiRepositoryFactory(base.externalApiFactory, base.checkoutStoreProvider);
        this.authViewModelFactory = new AuthViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.sessionProvider,
                this.eventListenerProvider,
                base.featureHandlersProvider,
                externalApiRepositoryFactory
        );
        // Builds OrderViewModel and is registered under OrderViewModel.class.
        this.cardHandlerFactory = new CardHandlerFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                base.featureHandlersProvider,
                this.sessionProvider,
                this.eventListenerProvider,
                base.authStateProvider,
                base.analyticsTrackerProvider
        );
        this.bnplViewModelFactory = new BnplViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.sessionProvider,
                this.eventListenerProvider,
                base.featureHandlersProvider
        );
        this.cardsViewModelFactory = new CardsViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider);
        // sdkSetupDelegate is registered under SdkSetupViewModel.class.
        this.sdkSetupDelegate = new SdkSetupViewModelFactory(base.tokenProvider, base.checkoutStoreProvider, this.sessionProvider, this.eventListenerProvider);
        this.loyaltyViewModelFactory = new LoyaltyViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider, this.sessionProvider);
        this.loyaltyDenyViewModelFactory = new LoyaltyDenyViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider);
        this.confirmationViewModelFactory = new ConfirmationViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.sessionProvider, this.eventListenerProvider);
        // Used only by the card balance view model factory.
        EncryptionServiceFactory encryptionServiceFactory = new EncryptionServiceFactory(base.checkoutStoreProvider);
        this.cardBalanceViewModelFactory = new CardBalanceViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                encryptionServiceFactory,
                this.eventListenerProvider
        );
        // This is the only place sdkOptions enters the graph. The one factory object is shared by
        // eight view model factories below.
        ClientRepositoryFactory clientRepositoryFactory = new ClientRepositoryFactory(
                sdkOptions,
                base.checkoutStoreProvider,
                this.sessionProvider,
                base.featureHandlersProvider,
                base.authStateProvider
        );
        // Used only by paymentInteractorFactory.
        PaymentInfoFactory paymentInfoFactory = new PaymentInfoFactory(this.feeCalculator);
        PaymentInteractorFactory paymentInteractorFactory = new PaymentInteractorFactory(
                this.trackerFactory,
                this.trackerSender,
                this.eventListenerProvider,
                base.checkoutStoreProvider,
                paymentInfoFactory
        );
        // The only place sessionSource enters the graph. Navigation reaches it through this
        // factory.
        SessionSourceFactory sessionSourceFactory = new SessionSourceFactory(sessionSource);
        NavigationInteractorFactory navigationInteractorFactory = new NavigationInteractorFactory(
                base.checkoutStoreProvider,
                base.sessionStoreFactory,
                this.contextProvider,
                base.authStateProvider,
                sessionSourceFactory,
                this.eventListenerProvider
        );
        AuthInteractorFactory authInteractorFactory = new AuthInteractorFactory(base.authStateProvider, base.tokenProvider);
        // Shared by the payment flow and OTP view model factories.
        PaymentMethodsRepositoryFactory paymentMethodsRepositoryFactory = new PaymentMethodsRepositoryFactory(this.feeCalculator, this.eventListenerProvider);
        // These two take apiModule and the app context. Both are used only by the payment flow
        // factory.
        StringResourcesFactory stringResourcesFactory = new StringResourcesFactory(apiModule, base.appContext);
        ConnectivityCheckerFactory connectivityCheckerFactory = new ConnectivityCheckerFactory(apiModule, base.appContext);
        this.paymentFlowViewModelFactory = new PaymentFlowViewModelFactory(
                this.sessionProvider,
                base.checkoutStoreProvider,
                this.eventListenerProvider,
                base.tokenProvider,
                clientRepositoryFactory,
                base.authStateProvider,
                paymentInteractorFactory,
                navigationInteractorFactory,
                authInteractorFactory,
                paymentMethodsRepositoryFactory,
                stringResourcesFactory,
                connectivityCheckerFactory,
                this.eventLoggerFactory
        );
        // The OTP factory is the only view model factory here that also receives
        // errorHandlerFactory.
        OtpRepositoryFactory otpRepositoryFactory = new OtpRepositoryFactory(this.feeCalculator, this.eventListenerProvider);
        this.otpViewModelFactory = new OtpViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.eventListenerProvider,
                this.sessionProvider,
                otpRepositoryFactory,
                paymentMethodsRepositoryFactory,
                this.errorHandlerFactory
        );
        PaymentValidatorFactory paymentValidatorFactory = new PaymentValidatorFactory(
                this.feeCalculator,
                this.sessionProvider,
                this.eventListenerProvider,
                base.checkoutStoreProvider
        );
        // paymentValidator is registered under PaymentValidationViewModel.class.
        this.paymentValidator = new PaymentValidationViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.eventListenerProvider,
                this.sessionProvider,
                base.authStateProvider,
                paymentValidatorFactory,
                base.cryptoManagerProvider
        );
        this.merchantViewModelFactory = new MerchantViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider, this.sessionProvider);
        this.helperSbpViewModelFactory = new HelperSbpViewModelFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider
        );
        this.helperCreditViewModelFactory = new HelperCreditViewModelFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider,
                base.featureHandlersProvider,
                base.authStateProvider
        );
        // Builds SessionStateViewModel and is registered under SessionStateViewModel.class.
        this.sessionStateFactory = new SessionStateFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider
        );
        this.helperDebitViewModelFactory = new HelperDebitViewModelFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider
        );
        this.cardHelperViewModelFactory = new CardHelperViewModelFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider
        );
        this.walletViewModelFactory = new WalletViewModelFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider,
                base.analyticsTrackerProvider
        );
        this.compoundWalletViewModelFactory = new CompoundWalletViewModelFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider,
                base.analyticsTrackerProvider
        );
        this.retryViewModelFactory = new RetryViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.eventListenerProvider,
                base.analyticsTrackerProvider,
                base.featureHandlersProvider,
                this.sessionProvider
        );

        // Keys are view model classes. The 23 presizes the map and equals the number of puts
        // below. Every factory field must be assigned before this call.
        this.viewModelFactoryMap =
                MapProviderFactory
                        .builder(23)
                        .put(PaymentViewModel.class, this.paymentController)
                        .put(TrackerViewModel.class, this.trackerApi)
                        .put(AuthViewModel.class, this.authViewModelFactory)
                        .put(OrderViewModel.class, this.cardHandlerFactory)
                        .put(BnplViewModel.class, this.bnplViewModelFactory)
                        .put(CardsViewModel.class, this.cardsViewModelFactory)
                        .put(SdkSetupViewModel.class, this.sdkSetupDelegate)
                        .put(LoyaltyViewModel.class, this.loyaltyViewModelFactory)
                        .put(LoyaltyDenyViewModel.class, this.loyaltyDenyViewModelFactory)
                        .put(ConfirmationViewModel.class, this.confirmationViewModelFactory)
                        .put(CardBalanceViewModel.class, this.cardBalanceViewModelFactory)
                        .put(PaymentFlowViewModel.class, this.paymentFlowViewModelFactory)
                        .put(OtpViewModel.class, this.otpViewModelFactory)
                        .put(PaymentValidationViewModel.class, this.paymentValidator)
                        .put(MerchantViewModel.class, this.merchantViewModelFactory)
                        .put(HelperSbpViewModel.class, this.helperSbpViewModelFactory)
                        .put(HelperCreditViewModel.class, this.helperCreditViewModelFactory)
                        .put(SessionStateViewModel.class, this.sessionStateFactory)
                        .put(HelperDebitViewModel.class, this.helperDebitViewModelFactory)
                        .put(CardHelperViewModel.class, this.cardHelperViewModelFactory)
                        .put(WalletViewModel.class, this.walletViewModelFactory)
                        .put(CompoundWalletViewModel.class, this.compoundWalletViewModelFactory)
                        .put(RetryViewModel.class, this.retryViewModelFactory)
                        .build();

        // Every provider below wraps the same map through its own DoubleCheck, so each caches a
        // separate ViewModelFactory. The type argument is unchecked, and every provider holds all
        // 23 entries.
        this.viewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.paymentFlowViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.orderViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.confirmationViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.loyaltyViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.loyaltyDenyViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.cardBalanceViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.bnplViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.authViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.trackerViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.sdkSetupViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.retryViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.cardsViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.otpViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.merchantViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.paymentValidationViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.helperSbpViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.helperCreditViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.sessionStateViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.helperDebitViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.cardHelperViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.walletViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        this.compoundWalletViewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
    }
}
