/*
 * Dagger factory that resolves a Context and an OkHttpClient on each get call. It hands both to
 * the static FingerprintModule.provideFingerprintSdkFactory.
 */
package spay.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FingerprintSdkProvider implements Factory {

    public final FingerprintModule fingerprintModule;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> clientProvider;

    public FingerprintSdkProvider(FingerprintModule fingerprintModule, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
        this.fingerprintModule = fingerprintModule;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        OkHttpClient client = clientProvider.get();
        // checkNotNullFromProvides throws if the provides method returns null, so a null result
        // never reaches callers.
        return Preconditions.checkNotNullFromProvides(FingerprintModule.provideFingerprintSdkFactory(context, client));
    }
}
