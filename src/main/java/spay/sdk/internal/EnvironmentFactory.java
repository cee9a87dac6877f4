package spay.sdk.internal;

import dagger.internal.Factory;

import okhttp3.HttpUrl;

/**
 * The backend stand the SDK works with: the host of the base address set for ApiClient.
 */
public final class EnvironmentFactory implements Factory<String> {

    public final NetworkModule module;

    public EnvironmentFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // A new ApiClient is built on each get only to read its base address; HttpUrl.get throws
        // IllegalArgumentException if that address is malformed.
        return HttpUrl.get(new ApiClient().baseUrl).host();
    }
}
