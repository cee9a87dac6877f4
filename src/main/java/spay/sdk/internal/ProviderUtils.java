/*
 * Wraps a view model map in ViewModelFactoryProvider behind DoubleCheck, so the factory is built
 * once, on the first get.
 */
package spay.sdk.internal;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

public final class ProviderUtils {

    public static Provider doubleCheckProvider(MapProviderFactory builder) {
        return DoubleCheck.provider(new ViewModelFactoryProvider<>(builder));
    }
}
