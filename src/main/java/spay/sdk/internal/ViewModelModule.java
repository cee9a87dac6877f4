/*
 * Empty Dagger module; SdkBaseComponent passes it only to ImageLoaderFactory.
 */
package spay.sdk.internal;

import dagger.Module;

@Module
public final class ViewModelModule {
}
