/*
 * Dagger factory that turns the builder from OkHttpClientBuilderProvider into an OkHttpClient
 * through the static AppConfig.provideOkHttpClient. It throws if that call returns null.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory {

    public final AppConfig module;

    public final Provider<OkHttpClient.Builder> builderProvider;

    public OkHttpClientProvider(
        AppConfig module,
        OkHttpClientBuilderProvider builderProvider
    ) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public final Object get() {
        // The builder factory is held directly, so each call builds a new builder through the
        // whole chain again.
        OkHttpClient.Builder builder = builderProvider.get();

        return Preconditions.checkNotNullFromProvides(
            AppConfig.provideOkHttpClient(builder)
        );
    }
}
