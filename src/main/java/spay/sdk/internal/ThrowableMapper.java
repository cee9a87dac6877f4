package spay.sdk.internal;

import java.io.IOException;
import java.io.InterruptedIOException;

import spay.sdk.domain.model.response.ErrorEntity;

/**
 * Maps a failed call: a timeout, a network failure, or anything else as unknown.
 */
public final class ThrowableMapper implements ErrorMapper<Throwable> {

    @Override
    public ErrorEntity map(Throwable type) {
        // InterruptedIOException is itself an IOException, so it must be tested first. Otherwise
        // timeouts would come out as NoInternet.
        if (type instanceof InterruptedIOException) {
            return ErrorEntity.TimeOut.INSTANCE;
        }
        if (type instanceof IOException) {
            return ErrorEntity.NoInternet.INSTANCE;
        }
        // Everything that is not an IOException, including runtime exceptions, maps to Unknown.
        return ErrorEntity.Unknown.INSTANCE;
    }
}
