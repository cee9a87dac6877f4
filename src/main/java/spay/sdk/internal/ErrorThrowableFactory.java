/*
 * Dagger factory that returns a new ThrowableMapper as the ErrorMapper for Throwable values on
 * each get(), after Dagger's null check.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorThrowableFactory implements Factory<ErrorMapper<Throwable>> {
    public final StorageModule2 module;

    public ErrorThrowableFactory(StorageModule2 module) {
        this.module = module;
    }

    @Override
    public ErrorMapper<Throwable> get() {
        return Preconditions.checkNotNullFromProvides(new ThrowableMapper());
    }
}
