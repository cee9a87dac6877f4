package spay.sdk.internal;

import dagger.internal.Factory;

/**
 * The payment backend's address as set for ApiClient (see ApiClient.baseUrl).
 */
public final class BaseUrlFactory implements Factory<String> {

    public final NetworkModule module;

    public BaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // A new ApiClient each time, so the system property is read on every get.
        return new ApiClient().baseUrl;
    }
}
