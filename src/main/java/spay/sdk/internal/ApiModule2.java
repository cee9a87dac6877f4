package spay.sdk.internal;

import dagger.Module;

/**
 * The SDK component's core module. CardRepositoryFactory, PaymentSessionFactory2 and
 * ApiServiceFactory receive it as their module.
 */
@Module
public final class ApiModule2 {
}
