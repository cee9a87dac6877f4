/*
 * Dagger factory for CertificateProvider. Each get pulls the context and the resource id list from
 * its two providers and wraps them in a fresh instance, so nothing is cached. The LoggingModule is
 * stored but get never reads it.
 */
package spay.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * A new CertificateProvider from the context and the certificate resource ids on each get.
 */
public final class CertificateProviderFactory implements Factory<CertificateProvider> {

    public final LoggingModule module;

    public final Provider<Context> contextProvider;

    public final Provider<List<Integer>> certificateResIdsProvider;

    public CertificateProviderFactory(
            LoggingModule module,
            Provider<Context> contextProvider,
            Provider<List<Integer>> certificateResIdsProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.certificateResIdsProvider = certificateResIdsProvider;
    }

    @Override
    public CertificateProvider get() {
        // checkNotNullFromProvides throws a NullPointerException on null, but a constructor call
        // never yields null, so this check always passes.
        return Preconditions.checkNotNullFromProvides(
                new CertificateProvider(contextProvider.get(), certificateResIdsProvider.get())
        );
    }
}
