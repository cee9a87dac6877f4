/*
 * Dagger factory for an OkHttpClient.Builder. Each get call resolves the trust configuration, an
 * interceptor and the logging interceptor, then passes them to the static
 * AppConfig.provideOkHttpClientBuilder. OkHttpClientProvider calls this factory to build the final
 * client.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientBuilderProvider implements Factory {

    public final AppConfig module;

    public final Provider<TrustConfig> trustConfigProvider;

    public final Provider<Interceptor> interceptorProvider;

    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * The interceptor arrives as an InterceptorProvider and the logging interceptor as an
     * HttpLoggingInterceptorProvider. This ties the factory to those concrete Dagger factories
     * rather than to generic providers.
     */
    public OkHttpClientBuilderProvider(
        AppConfig module,
        Provider trustConfigProvider,
        InterceptorProvider interceptorProvider,
        HttpLoggingInterceptorProvider httpLoggingInterceptorProvider
    ) {
        this.module = module;
        this.trustConfigProvider = trustConfigProvider;
        this.interceptorProvider = interceptorProvider;
        this.loggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public final Object get() {
        TrustConfig trustConfig = trustConfigProvider.get();
        Interceptor interceptor = interceptorProvider.get();
        HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.get();

        // A null builder from the provides method is turned into an exception here.
        return Preconditions.checkNotNullFromProvides(
            AppConfig.provideOkHttpClientBuilder(trustConfig, interceptor, loggingInterceptor)
        );
    }
}
