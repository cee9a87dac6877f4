package spay.sdk.internal;

import dagger.Module;

/**
 * Holds no bindings of its own; BnplNetworkModule includes it.
 */
@Module
public final class HttpClientModule {
}
