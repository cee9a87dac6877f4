/*
 * Empty Dagger module; SdkComponent passes it to error, string and connectivity factories.
 */
package spay.sdk.internal;

import dagger.Module;

@Module
public final class ApiModule {
}
