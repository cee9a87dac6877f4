package spay.sdk.internal;

import dagger.Module;

/**
 * Holds no bindings of its own. RequestHeadersFactory, BaseUrlFactory and EnvironmentFactory
 * receive it as their module; BnplNetworkModule includes it.
 */
@Module
public final class NetworkModule {
}
