package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A new Retrofit service of the IP lookup on each get, over the SDK's OkHttp client.
 */
public final class ExternalServiceFactory implements Factory<IpServiceApi> {

    public final AppConfig module;

    public final Provider<OkHttpClient> httpClientProvider;

    public ExternalServiceFactory(AppConfig module, Provider httpClientProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public IpServiceApi get() {
        // The client provider is read on each get, so the service shares whatever scope the
        // OkHttpClient binding has.
        return Preconditions.checkNotNullFromProvides(
                new ApiClient().create(httpClientProvider.get(), IpServiceApi.class)
        );
    }
}
