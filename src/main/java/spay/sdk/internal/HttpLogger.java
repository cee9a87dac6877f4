package spay.sdk.internal;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * Writes OkHttp's log lines through Timber.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // Logged at debug level; nothing appears unless a Timber tree is planted.
        Timber.tag("OkHttp").d(message);
    }
}
