/*
 * Dagger factory that returns a new ErrorHandler on every get; the null check always passes
 * because the value is freshly built.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleHandlerFactory implements Factory {

    public final ApiModule module;

    public ModuleHandlerFactory(ApiModule apiModule) {
        this.module = apiModule;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(new ErrorHandler());
    }
}
