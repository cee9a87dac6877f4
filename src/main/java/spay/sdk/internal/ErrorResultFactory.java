/*
 * Dagger factory that returns a new SPayErrorDtoMapper as the ErrorMapper for SPayErrorDto values
 * on each get(), after Dagger's null check.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import spay.sdk.data.dto.response.SPayErrorDto;

public final class ErrorResultFactory implements Factory<ErrorMapper<SPayErrorDto>> {
    public final StorageModule2 module;

    public ErrorResultFactory(StorageModule2 module) {
        this.module = module;
    }

    @Override
    public ErrorMapper<SPayErrorDto> get() {
        return Preconditions.checkNotNullFromProvides(new SPayErrorDtoMapper());
    }
}
