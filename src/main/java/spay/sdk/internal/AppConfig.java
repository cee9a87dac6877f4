package spay.sdk.internal;

import dagger.Module;
import dagger.Provides;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The network module: the OkHttp client trusts what the TrustConfig trusts, adds the headers
 * interceptor and logs bodies.
 */
@Module
public final class AppConfig {

    /**
     * The socket factory and trust manager come from the same TrustConfig, and OkHttp needs that
     * pair to agree.
     */
    @Provides
    public static OkHttpClient.Builder provideOkHttpClientBuilder(
            TrustConfig trustConfig,
            Interceptor headersInterceptor,
            HttpLoggingInterceptor loggingInterceptor
    ) {
        // Interceptors run in the order added: headers first, so the logging interceptor sees the
        // headers already set.
        return new OkHttpClient.Builder()
                .sslSocketFactory(trustConfig.getSslContext().getSocketFactory(), trustConfig.getTrustManager())
                .addInterceptor(headersInterceptor)
                .addInterceptor(loggingInterceptor);
    }

    /**
     * Builds the client from whichever builder Dagger provides.
     */
    @Provides
    public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
