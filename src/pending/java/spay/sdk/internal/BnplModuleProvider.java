package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a new FeatureHandlerRegistry on every get; the module field is not used in get.
 */
public final class BnplModuleProvider implements Factory<FeatureHandlerRegistry> {

    public final BnplModule module;

    public BnplModuleProvider(BnplModule module) {
        this.module = module;
    }

    @Override
    public FeatureHandlerRegistry get() {
        // Throws if the provided value is null, as Dagger requires for provides methods.
        return Preconditions.checkNotNullFromProvides(new FeatureHandlerRegistry());
    }
}
