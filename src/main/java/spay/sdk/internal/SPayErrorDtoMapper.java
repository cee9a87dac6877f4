package spay.sdk.internal;

import spay.sdk.data.dto.response.SPayErrorDto;
import spay.sdk.domain.model.response.ErrorEntity;

/**
 * Maps an error body read by ErrorParser; no body at all is an unknown error.
 */
public final class SPayErrorDtoMapper implements ErrorMapper<SPayErrorDto> {

    @Override
    public ErrorEntity map(SPayErrorDto type) {
        // A null DTO gives the shared Unknown instance, never an ApiError with empty fields.
        if (type == null) {
            return ErrorEntity.Unknown.INSTANCE;
        }
        return new ErrorEntity.ApiError(type.getErrorCode(), type.getDescription());
    }
}
