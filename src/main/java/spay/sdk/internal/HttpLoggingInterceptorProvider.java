/*
 * Dagger factory that returns a new OkHttp logging interceptor on each get call. Output goes to
 * HttpLogger at BODY level, which logs headers and bodies of both requests and responses.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements Factory {

    public final AppConfig module;

    public HttpLoggingInterceptorProvider(AppConfig module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(
            new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY)
        );
    }
}
