/*
 * Builds the view model factories for one SDK session on top of an SdkBaseComponent and publishes
 * them through a map keyed by view model class. The constructor stores the base component,
 * SdkOptions and SberIdModule, and initialize then wires everything in dependency order. Cached
 * singletons come first (PaymentToolStore and SdkEventListener), then uncached building blocks
 * such as the fee calculator and ErrorHandler factories, then the per-screen factories, and last
 * the map and the providers over it. Most dependencies are passed as Provider objects, so their
 * values are only fetched when some factory's get runs. The base component's provider fields are
 * read directly; SdkBaseComponent fills them in its constructor.
 */
package spay.sdk.internal;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

public final class SdkComponent implements BnplSubcomponent {

    /**
     * Assigned in initialize as a DoubleCheck over CardRepositoryFactory; many factories below
     * take it as their PaymentToolStore provider.
     */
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
    public PaymentSessionFactory2 trackerFactory;
    public TrackerSenderFactory trackerSender;
    public CardListFactory trackingUseCaseFactory;
    public Provider<ShareStore> contextProvider;
    public PaymentViewModelFactory paymentController;
    public ObservationFactory trackerApi;
    public PaymentFlowFactory authViewModelFactory;
    public CardHandlerFactory cardHandlerFactory;
    public PaymentSummaryFactory bnplViewModelFactory;
    public CardsViewModelFactory cardsViewModelFactory;
    public LoanRepositoryProvider sdkSetupDelegate;
    public CheckoutFlowFactory loyaltyViewModelFactory;
    public LoyaltyDenyViewModelFactory loyaltyDenyViewModelFactory;
    public ConfirmationViewModelFactory confirmationViewModelFactory;
    public CardBalanceViewModelFactory cardBalanceViewModelFactory;
    public PaymentFlowFactory2 paymentFlowViewModelFactory;
    public OtpViewModelFactory otpViewModelFactory;
    public ChoosePlanViewModelFactory paymentValidator;
    public PlanViewModelFactory merchantViewModelFactory;
    public SessionViewFactory helperSbpViewModelFactory;
    public ScreenModelFactory helperCreditViewModelFactory;
    public SessionStateFactory sessionStateFactory;
    public OtpViewFactory helperDebitViewModelFactory;
    public CardHelperViewModelFactory cardHelperViewModelFactory;
    public OrderDetailsFactory walletViewModelFactory;
    public CompoundWalletViewModelFactory compoundWalletViewModelFactory;
    public RequestFactory retryViewModelFactory;
    /**
     * Built last in initialize; maps each view model class to the factory that creates it.
     */
    public MapProviderFactory viewModelFactoryMap;
    /**
     * Typed for Object; like the typed providers below, it builds a factory that holds every entry
     * of the map.
     */
    public Provider<ViewModelFactory<Object>> viewModelFactoryProvider;
    public Provider<ViewModelFactory<PaymentFlowViewModel>> paymentFlowViewModelFactoryProvider;
    public Provider<ViewModelFactory<OrderViewModel>> orderViewModelFactoryProvider;
    public Provider<ViewModelFactory<ConfirmationViewModel>> confirmationViewModelFactoryProvider;
    public Provider<ViewModelFactory<CheckoutFlowViewModel>> loyaltyViewModelFactoryProvider;
    public Provider<ViewModelFactory<LoyaltyDenyViewModel>> loyaltyDenyViewModelFactoryProvider;
    public Provider<ViewModelFactory<CardBalanceViewModel>> cardBalanceViewModelFactoryProvider;
    public Provider<ViewModelFactory<OrderScreenSelectCardViewModel>> bnplViewModelFactoryProvider;
    public Provider<ViewModelFactory<PaymentFlow>> authViewModelFactoryProvider;
    public Provider<ViewModelFactory<Observation>> trackerViewModelFactoryProvider;
    public Provider<ViewModelFactory<LoanRepository>> sdkSetupViewModelFactoryProvider;
    public Provider<ViewModelFactory<Request>> retryViewModelFactoryProvider;
    public Provider<ViewModelFactory<CardsViewModel>> cardsViewModelFactoryProvider;
    public Provider<ViewModelFactory<OtpViewModel>> otpViewModelFactoryProvider;
    public Provider<ViewModelFactory<PlanViewModel>> merchantViewModelFactoryProvider;
    public Provider<ViewModelFactory<ChoosePlanViewModel>> paymentValidationViewModelFactoryProvider;
    public Provider<ViewModelFactory<SessionView>> helperSbpViewModelFactoryProvider;
    public Provider<ViewModelFactory<ScreenModel>> helperCreditViewModelFactoryProvider;
    public Provider<ViewModelFactory<SessionStateViewModel>> sessionStateViewModelFactoryProvider;
    public Provider<ViewModelFactory<OtpView>> helperDebitViewModelFactoryProvider;
    public Provider<ViewModelFactory<CardHelperViewModel>> cardHelperViewModelFactoryProvider;
    public Provider<ViewModelFactory<OrderDetailsViewModel>> walletViewModelFactoryProvider;
    public Provider<ViewModelFactory<CompoundWalletViewModel>> compoundWalletViewModelFactoryProvider;
    public SuccessPaymentViewModelFactory successPaymentViewModelFactory;
    public Provider<ViewModelFactory<SuccessPaymentViewModel>> merchantHandlerProvider;
    /**
     * Source of the shared base-graph providers; initialize reads its fields directly.
     */
    public final SdkBaseComponent appComponent;
    /**
     * Used in wiring only to build the login manager provider for the navigation interactor.
     */
    public final SberIdModule sessionSource;
    public final SdkOptions sdkOptions;

    public SdkComponent(
            SdkBaseComponent appComponent,
            SdkOptions sdkOptions,
            ApiModule2 coreModule,
            SberIdModule sessionSource,
            ApiModule apiModule,
            UiModule uiModule
    ) {
        // These fields are set first because initialize reads this.appComponent; calling it
        // earlier would fail with a NullPointerException at the first base field access.
        this.appComponent = appComponent;
        this.sessionSource = sessionSource;
        this.sdkOptions = sdkOptions;
        initialize(sdkOptions, coreModule, sessionSource, apiModule, uiModule);
    }

    public final void initialize(
            SdkOptions sdkOptions,
            ApiModule2 coreModule,
            SberIdModule sessionSource,
            ApiModule apiModule,
            UiModule uiModule
    ) {
        // DoubleCheck gives one PaymentToolStore for the life of this component, shared by every
        // factory that is passed sessionProvider.
        this.sessionProvider = DoubleCheck.provider(new CardRepositoryFactory(coreModule));
        // Uncached: each get makes a new ErrorHandler, so the request executor, the wallet
        // repository and the OTP factory draw separate instances.
        this.errorHandlerFactory = new ModuleHandlerFactory(apiModule);
        SdkBaseComponent base = this.appComponent;
        // In the base component, paymentApiFactory and authApiFactory are the same
        // ApiServiceFactory object, so both of these slots receive one instance.
        RequestExecutorFactory requestExecutorFactory = new RequestExecutorFactory(
                coreModule,
                base.appContext,
                base.paymentApiFactory,
                base.authApiFactory,
                this.errorHandlerFactory
        );
        // Core request factory that combines the executor with the CheckoutStore, token, base URL
        // and environment providers. It is not wrapped in DoubleCheck, and about a dozen factories
        // below take it.
        this.feeCalculator = new FeeCalculatorFactory(
                coreModule,
                requestExecutorFactory,
                base.checkoutStoreProvider,
                base.tokenProvider,
                base.baseUrlFactory,
                base.environmentFactory
        );
        // One SdkEventListener shared by every factory that emits SDK events, built from the
        // cached PaymentToolStore, CheckoutStore and token providers.
        this.eventListenerProvider = DoubleCheck.provider(new SdkEventListenerFactory(
                coreModule,
                this.sessionProvider,
                base.checkoutStoreProvider,
                base.tokenProvider
        ));
        this.bnplRepositoryFactory = new BnplRepositoryFactory(this.feeCalculator);
        // The wallet data source and payment session factories are created inline and share
        // feeCalculator and the listener with the rest of the graph.
        this.walletRepositoryFactory = new WalletRepositoryFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider, this.sessionProvider, new WalletDataSourceFactory(this.feeCalculator), new PaymentSessionFactory(this.feeCalculator, this.eventListenerProvider), this.errorHandlerFactory);
        // A separate, uncached factory of the same type as the one behind sessionProvider; objects
        // it returns are not the cached PaymentToolStore.
        this.cardRepositoryFactory = new CardRepositoryFactory(coreModule);
        this.orderRepositoryFactory = new OrderRepositoryFactory(coreModule, this.feeCalculator, this.eventListenerProvider);
        this.helperRepositoryFactory = new HelperRepositoryFactory(coreModule, this.feeCalculator, this.eventListenerProvider, base.featureHandlersProvider);
        // Analytics go through the base component's uncached analytics sender factory, combined
        // with the session, listener and token providers.
        this.analyticsRepositoryFactory = new AnalyticsRepositoryFactory(
                coreModule,
                base.analyticsSenderFactory,
                this.sessionProvider,
                this.eventListenerProvider,
                base.tokenProvider
        );
        // Used by paymentController.
        this.eventLoggerFactory = new EventLoggerFactory(coreModule, base.analyticsSenderFactory);
        this.checkoutStateFactory = new CheckoutStateFactory(coreModule, base.checkoutStoreProvider);
        // trackerFactory and trackerSender take the same four arguments, and each is reused by two
        // consumers: the card list factory and the payment interactor.
        this.trackerFactory = new PaymentSessionFactory2(coreModule, this.feeCalculator, base.checkoutStoreProvider, this.eventListenerProvider);
        this.trackerSender = new TrackerSenderFactory(coreModule, this.feeCalculator, base.checkoutStoreProvider, this.eventListenerProvider);
        // Local; its only consumer is the card list factory below.
        NotificationFactory trackerConfigFactory = new NotificationFactory(this.feeCalculator, base.checkoutStoreProvider);
        // Combines both tracker factories and the notification factory with the cached analytics
        // tracker.
        this.trackingUseCaseFactory = new CardListFactory(
                this.trackerFactory,
                this.trackerSender,
                trackerConfigFactory,
                base.checkoutStoreProvider,
                this.sessionProvider,
                base.analyticsTrackerProvider
        );
        // Cached ShareStore, used by the navigation interactor.
        this.contextProvider = DoubleCheck.provider(new UiContextFactory(uiModule, this.eventListenerProvider));
        // trackerApi is registered under Observation.class.
        this.trackerApi = new ObservationFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider, this.sessionProvider);
        // Local repository over the base external service factory; its only consumer is
        // authViewModelFactory, which is registered under PaymentFlow.class.
        SessionRepositoryProvider externalApiRepositoryFactory = new SessionRepositoryProvider(base.externalApiFactory, base.checkoutStoreProvider);
        this.authViewModelFactory = new PaymentFlowFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.sessionProvider,
                this.eventListenerProvider,
                base.featureHandlersProvider,
                externalApiRepositoryFactory
        );
        // Argument order follows CardHandlerFactory's fields: base.sessionStoreFactory serves as
        // its AppConfig2 provider and sessionProvider as its PaymentToolStore provider.
        this.cardHandlerFactory = new CardHandlerFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                base.featureHandlersProvider,
                this.sessionProvider,
                this.eventListenerProvider,
                base.authStateProvider,
                base.analyticsTrackerProvider
        );
        // Registered under OrderScreenSelectCardViewModel.class; it needs the feature registry as
        // well as the usual store, session and listener providers.
        this.bnplViewModelFactory = new PaymentSummaryFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.sessionProvider,
                this.eventListenerProvider,
                base.featureHandlersProvider
        );
        // sdkSetupDelegate is registered under LoanRepository.class.
        this.sdkSetupDelegate = new LoanRepositoryProvider(base.tokenProvider, base.checkoutStoreProvider, this.sessionProvider, this.eventListenerProvider);
        // This, the loyalty deny and the confirmation factories share the session store,
        // CheckoutStore and listener providers; they are registered under CheckoutFlowViewModel,
        // LoyaltyDenyViewModel and ConfirmationViewModel.
        this.loyaltyViewModelFactory = new CheckoutFlowFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider, this.sessionProvider);
        this.loyaltyDenyViewModelFactory = new LoyaltyDenyViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider);
        this.confirmationViewModelFactory = new ConfirmationViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.sessionProvider, this.eventListenerProvider);
        // Each get yields a new EncryptionService; only the card balance factory uses it.
        EncryptionServiceFactory encryptionServiceFactory = new EncryptionServiceFactory(base.checkoutStoreProvider);
        this.cardBalanceViewModelFactory = new CardBalanceViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                encryptionServiceFactory,
                this.eventListenerProvider
        );
        // This is the only place sdkOptions enters the graph. The one factory object is shared by
        // nine view model factories below.
        ClientRepositoryFactory clientRepositoryFactory = new ClientRepositoryFactory(
                sdkOptions,
                base.checkoutStoreProvider,
                this.sessionProvider,
                base.featureHandlersProvider,
                base.authStateProvider
        );
        // Registered under CardsViewModel.class, with the cached analytics tracker added to the
        // common providers.
        this.cardsViewModelFactory = new CardsViewModelFactory(base.tokenProvider, base.checkoutStoreProvider, clientRepositoryFactory, this.eventListenerProvider, this.sessionProvider, base.analyticsTrackerProvider);
        // Local; its only consumer is paymentInteractorFactory.
        ScenarioStoreFactory paymentInfoFactory = new ScenarioStoreFactory(this.feeCalculator);
        // Reuses trackerFactory and trackerSender, so the payment controller and the card list
        // draw on the same factory objects.
        PaymentModelFactory paymentInteractorFactory = new PaymentModelFactory(
                this.trackerFactory,
                this.trackerSender,
                this.eventListenerProvider,
                base.checkoutStoreProvider,
                paymentInfoFactory
        );
        // The only use of the constructor's sessionSource during wiring.
        SberIdLoginManagerProvider sessionSourceFactory = new SberIdLoginManagerProvider(sessionSource);
        // Navigation interactor; its ShareStore comes from the cached contextProvider, so every
        // view model built through it sees one instance.
        LoginViewModelFactory navigationInteractorFactory = new LoginViewModelFactory(
                base.checkoutStoreProvider,
                base.sessionStoreFactory,
                this.contextProvider,
                base.authStateProvider,
                sessionSourceFactory,
                this.eventListenerProvider
        );
        // Combines the shared AuthState with the token provider.
        PaymentStatusFactory authInteractorFactory = new PaymentStatusFactory(base.authStateProvider, base.tokenProvider);
        // Shared between the payment controller and the OTP view model factory.
        PaymentMethodsRepositoryFactory paymentMethodsRepositoryFactory = new PaymentMethodsRepositoryFactory(this.feeCalculator, base.checkoutStoreProvider, this.eventListenerProvider);
        // This and the connectivity checker read only apiModule and the application context.
        StringResourcesFactory stringResourcesFactory = new StringResourcesFactory(apiModule, base.appContext);
        ConnectivityCheckerFactory connectivityCheckerFactory = new ConnectivityCheckerFactory(apiModule, base.appContext);
        // Registered under PaymentViewModel.class in the map below. The 13 arguments are
        // positional and must follow the constructor's order.
        this.paymentController = new PaymentViewModelFactory(new CheckoutViewModelFactory(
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
        ));
        // Local; only the OTP view model factory uses it.
        MerchantViewFactory otpRepositoryFactory = new MerchantViewFactory(this.feeCalculator, this.eventListenerProvider);
        // Receives the uncached ErrorHandler factory together with the shared payment methods
        // repository factory.
        this.otpViewModelFactory = new OtpViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.eventListenerProvider,
                this.sessionProvider,
                otpRepositoryFactory,
                paymentMethodsRepositoryFactory,
                this.errorHandlerFactory
        );
        // One object in two roles: the PaymentFlowViewModel map entry and an argument of the
        // ChoosePlanViewModel factory.
        PaymentFlowFactory2 paymentValidatorFactory = new PaymentFlowFactory2(
                this.feeCalculator,
                this.sessionProvider,
                this.eventListenerProvider,
                base.checkoutStoreProvider
        );
        // The same factory is registered under PaymentFlowViewModel.class.
        this.paymentFlowViewModelFactory = paymentValidatorFactory;
        // paymentValidator is registered under ChoosePlanViewModel.class.
        this.paymentValidator = new ChoosePlanViewModelFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.eventListenerProvider,
                this.sessionProvider,
                base.authStateProvider,
                paymentValidatorFactory,
                new SecureStorageProviderFactory(new CheckoutModule(), base.secureStorageProvider, base.tokenProvider)
        );
        // Registered under PlanViewModel.class.
        this.merchantViewModelFactory = new PlanViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider, this.sessionProvider);
        // This factory and the sessionState, helperDebit and cardHelper factories take the same
        // five providers in the same order, and each shares clientRepositoryFactory.
        this.helperSbpViewModelFactory = new SessionViewFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider
        );
        // Same as the helper factories around it, plus the feature registry and AuthState.
        this.helperCreditViewModelFactory = new ScreenModelFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider,
                base.featureHandlersProvider,
                base.authStateProvider
        );
        this.sessionStateFactory = new SessionStateFactory(
                base.tokenProvider,
                base.checkoutStoreProvider,
                clientRepositoryFactory,
                this.eventListenerProvider,
                this.sessionProvider
        );
        this.helperDebitViewModelFactory = new OtpViewFactory(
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
        // The wallet and compound wallet factories add the cached analytics tracker to the common
        // five providers.
        this.walletViewModelFactory = new OrderDetailsFactory(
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
        // Registered under Request.class; it also reads the feature registry and the analytics
        // tracker.
        this.retryViewModelFactory = new RequestFactory(
                base.sessionStoreFactory,
                base.checkoutStoreProvider,
                this.eventListenerProvider,
                base.analyticsTrackerProvider,
                base.featureHandlersProvider,
                this.sessionProvider
        );

        // The success screen's view model.
        this.successPaymentViewModelFactory = new SuccessPaymentViewModelFactory(base.sessionStoreFactory, base.checkoutStoreProvider, this.eventListenerProvider);

        // Keys are view model classes. The 24 presizes the map and equals the number of puts
        // below. Every factory field must be assigned before this call.
        this.viewModelFactoryMap =
                ((MapProviderFactory.Builder) MapProviderFactory
                        .builder(24))
                        .put(PaymentViewModel.class, this.paymentController)
                        .put(Observation.class, this.trackerApi)
                        .put(PaymentFlow.class, this.authViewModelFactory)
                        .put(OrderViewModel.class, this.cardHandlerFactory)
                        .put(OrderScreenSelectCardViewModel.class, this.bnplViewModelFactory)
                        .put(CardsViewModel.class, this.cardsViewModelFactory)
                        .put(LoanRepository.class, this.sdkSetupDelegate)
                        .put(CheckoutFlowViewModel.class, this.loyaltyViewModelFactory)
                        .put(LoyaltyDenyViewModel.class, this.loyaltyDenyViewModelFactory)
                        .put(ConfirmationViewModel.class, this.confirmationViewModelFactory)
                        .put(CardBalanceViewModel.class, this.cardBalanceViewModelFactory)
                        .put(PaymentFlowViewModel.class, this.paymentFlowViewModelFactory)
                        .put(OtpViewModel.class, this.otpViewModelFactory)
                        .put(ChoosePlanViewModel.class, this.paymentValidator)
                        .put(PlanViewModel.class, this.merchantViewModelFactory)
                        .put(SessionView.class, this.helperSbpViewModelFactory)
                        .put(ScreenModel.class, this.helperCreditViewModelFactory)
                        .put(SessionStateViewModel.class, this.sessionStateFactory)
                        .put(OtpView.class, this.helperDebitViewModelFactory)
                        .put(CardHelperViewModel.class, this.cardHelperViewModelFactory)
                        .put(OrderDetailsViewModel.class, this.walletViewModelFactory)
                        .put(CompoundWalletViewModel.class, this.compoundWalletViewModelFactory)
                        .put(Request.class, this.retryViewModelFactory)
                        .put(SuccessPaymentViewModel.class, this.successPaymentViewModelFactory)
                        .build();

        // Every provider below wraps the same map through its own DoubleCheck, so each caches a
        // separate ViewModelFactory. The type argument is unchecked, and every provider holds all
        // 24 entries.
        this.viewModelFactoryProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
        // Nothing is built until a provider's get runs. Adding a view model needs only a new put
        // in the map above; these lines change only if a new typed provider is wanted.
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
        // merchantHandlerProvider is the one typed for SuccessPaymentViewModel.
        this.merchantHandlerProvider = ProviderUtils.doubleCheckProvider(this.viewModelFactoryMap);
    }
}
