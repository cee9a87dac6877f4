/*
 * Dagger factory that returns a new ApiClient on every get; SdkBaseComponent wraps it in
 * DoubleCheck, so one client is shared across the SDK.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QueryFactory implements Factory {

    public final AppConfig module;

    public QueryFactory(AppConfig appConfig) {
        this.module = appConfig;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(new ApiClient());
    }
}
