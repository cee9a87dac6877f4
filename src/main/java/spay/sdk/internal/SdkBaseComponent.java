/*
 * Root dependency graph of the SDK. The constructor keeps the modules and context that later
 * methods need and calls initialize once. initialize turns the host Context and certificate
 * resource list into instance factories, then creates providers in dependency order, because each
 * factory receives the provider objects that are already assigned. Providers wrapped in
 * DoubleCheck give one shared instance: ApiClient, CheckoutStore, storage, crypto, feature
 * registry, analytics tracker, image loader and AuthState. The rest hand out whatever their
 * factory returns on each get. SdkComponent reads these public fields directly to build its view
 * model factories.
 */
package spay.sdk.internal;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SdkBaseComponent implements AppComponent {

    public Factory appContext;
    public Provider<CertificateProvider> certificateProvider;
    public Provider<ApiClient> apiClientProvider;
    public Provider<CheckoutStore> checkoutStoreProvider;
    public Provider<KeyValueStorage> keyValueStorageProvider;
    public Provider<BnplPaymentLauncher> tokenProvider;
    public Provider<CryptoManager> cryptoManagerProvider;
    public Provider<SecureStorage> secureStorageProvider;
    public Provider<FeatureHandlerRegistry> featureHandlersProvider;
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public ViewModelStoreProvider sessionStoreFactory;
    public OkHttpClientProvider httpClientFactory;
    public Provider<ImageLoader> imageLoaderProvider;
    public ApiServiceFactory paymentApiFactory;
    public ApiServiceFactory authApiFactory;
    public BaseUrlFactory baseUrlFactory;
    public EnvironmentFactory environmentFactory;
    public AnalyticsSenderFactory analyticsSenderFactory;
    public Provider<AuthState> authStateProvider;
    public ExternalServiceFactory externalApiFactory;
    public final SdkBaseComponent selfComponent = this;
    public final BnplStorageModule configSource;
    public final AppConfig appConfig;
    public final NetworkModule networkModule;
    public final Context hostContext;

    public SdkBaseComponent(
            BnplModule featureModule,
            LoggingModule loggingModule,
            PaymentModule storeModule,
            AppConfig appConfig,
            ConfigModule configModule,
            NetworkModule networkModule,
            ViewModelModule viewModelModule,
            StorageModule storageModule,
            BnplStorageModule configSource,
            FingerprintModule analyticsModule,
            CheckoutModule securityModule,
            Context context,
            List<Integer> certificateResIds
    ) {
        // These fields are set before initialize runs; createImageProvider reads hostContext
        // later.
        this.configSource = configSource;
        this.appConfig = appConfig;
        this.networkModule = networkModule;
        this.hostContext = context;
        initialize(
                featureModule,
                loggingModule,
                storeModule,
                appConfig,
                configModule,
                networkModule,
                viewModelModule,
                storageModule,
                analyticsModule,
                securityModule,
                context,
                certificateResIds
        );
    }

    public final void initialize(
            BnplModule featureModule,
            LoggingModule loggingModule,
            PaymentModule storeModule,
            AppConfig appConfig,
            ConfigModule configModule,
            NetworkModule networkModule,
            ViewModelModule viewModelModule,
            StorageModule storageModule,
            FingerprintModule analyticsModule,
            CheckoutModule securityModule,
            Context context,
            List certificateResIds
    ) {
        // InstanceFactory rejects a null instance with a NullPointerException, so a null context
        // or certificate list fails here, when the component is created.
        this.appContext = InstanceFactory.create(context);
        Factory certificateResIdsFactory = InstanceFactory.create(certificateResIds);
        // Built from the logging module, the context and the certificate list. DoubleCheck creates
        // it at most once, on the first get, and locks so that concurrent callers still share it.
        this.certificateProvider = DoubleCheck.provider(
                new CertificateProviderFactory(loggingModule, this.appContext, certificateResIdsFactory)
        );
        this.apiClientProvider = DoubleCheck.provider(new QueryFactory(appConfig));
        this.checkoutStoreProvider = DoubleCheck.provider(new CheckoutStoreFactory(storeModule));
        this.keyValueStorageProvider = DoubleCheck.provider(
                new KeyValueStorageFactory(storageModule, this.appContext)
        );
        // tokenProvider needs checkoutStoreProvider, so that assignment must come first;
        // reordering would pass a null provider that fails only at the first get.
        this.tokenProvider = DoubleCheck.provider(
                new TokenRepositoryFactory(configModule, this.checkoutStoreProvider)
        );
        // Chains key-value storage and the token provider; secureStorage on the next line then
        // builds on this cached CryptoManager.
        this.cryptoManagerProvider = DoubleCheck.provider(
                new CryptoManagerFactory(securityModule, this.keyValueStorageProvider, this.tokenProvider)
        );
        this.secureStorageProvider = DoubleCheck.provider(
                new SecureStorageFactory(securityModule, this.cryptoManagerProvider)
        );
        this.featureHandlersProvider = DoubleCheck.provider(new BnplModuleProvider(featureModule));
        // Depends on the feature registry and CheckoutStore providers assigned just above.
        this.analyticsTrackerProvider = DoubleCheck.provider(
                new AnalyticsTrackerFactory(featureModule, this.featureHandlersProvider, this.checkoutStoreProvider)
        );
        // Not cached here, so each get is served by ViewModelStoreProvider itself;
        // CardHandlerFactory receives it as its AppConfig2 provider.
        this.sessionStoreFactory = new ViewModelStoreProvider(this.checkoutStoreProvider);
        // Reads the cached CheckoutStore, so it must already be assigned.
        InterceptorProvider headersInterceptorFactory = new InterceptorProvider(appConfig, this.checkoutStoreProvider);
        HttpLoggingInterceptorProvider loggingInterceptorFactory = new HttpLoggingInterceptorProvider(appConfig);
        // The client builder combines the config, the certificate provider, the header interceptor
        // and the logging interceptor; none of these three factories is wrapped in DoubleCheck.
        OkHttpClientBuilderProvider httpClientBuilderFactory = new OkHttpClientBuilderProvider(
                appConfig,
                this.certificateProvider,
                headersInterceptorFactory,
                loggingInterceptorFactory
        );
        // Not wrapped in DoubleCheck, so each get made by the image loader factory, the API
        // lambdas, the fingerprint client and the external service goes to OkHttpClientProvider
        // directly.
        this.httpClientFactory = new OkHttpClientProvider(appConfig, httpClientBuilderFactory);
        this.imageLoaderProvider = DoubleCheck.provider(
                new ImageLoaderFactory(viewModelModule, this.appContext, this.httpClientFactory)
        );
        // Each lambda reads the fields when it is called, not when it is created, and calls create
        // on the cached ApiClient with the current HTTP client and the service interface; the cast
        // is needed because the provider is raw.
        ApiServiceFactory apiServiceFactory = new ApiServiceFactory(new ApiModule2(), this.appContext,
                () -> this.apiClientProvider.get().create((OkHttpClient) this.httpClientFactory.get(), SPayApi.class),
                () -> this.apiClientProvider.get().create((OkHttpClient) this.httpClientFactory.get(), IpServiceApi.class),
                ErrorHandler::new);
        // The factory builds PaymentApi, which also holds the auth calls.
        this.paymentApiFactory = apiServiceFactory;
        this.authApiFactory = apiServiceFactory;
        // Both come from networkModule and are uncached; FeeCalculatorFactory in SdkComponent
        // takes them.
        this.baseUrlFactory = new BaseUrlFactory(networkModule);
        this.environmentFactory = new EnvironmentFactory(networkModule);
        // The fingerprint client and method holder factories feed the analytics sender; only
        // analyticsSenderFactory is kept in a field.
        FingerprintSdkProvider analyticsClientFactory = new FingerprintSdkProvider(analyticsModule, this.appContext, this.httpClientFactory);
        MethodHolderFactory analyticsConfigFactory = new MethodHolderFactory(analyticsModule);
        this.analyticsSenderFactory = new AnalyticsSenderFactory(analyticsModule, analyticsClientFactory, analyticsConfigFactory);
        // One AuthState for the whole component, built from the context and the feature registry;
        // every consumer of this provider shares its flags.
        this.authStateProvider = DoubleCheck.provider(
                new AuthStateFactory(featureModule, this.appContext, this.featureHandlersProvider)
        );
        ExternalServiceFactory externalServiceFactory = new ExternalServiceFactory(appConfig, this.httpClientFactory);
        this.externalApiFactory = externalServiceFactory;
    }

    /**
     * Each call gives a new ImageProvider, but all of them share the one cached ImageLoader.
     */
    public final ImageProvider createImageProvider() {
        return new ImageProvider(hostContext, imageLoaderProvider.get());
    }

    /**
     * Each call wraps the shared CheckoutStore in a new AppConfig2.
     */
    public final AppConfig2 createSessionStore() {
        return new AppConfig2(this.checkoutStoreProvider.get());
    }
}
