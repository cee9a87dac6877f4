/*
 * Dagger factory that builds a new AnalyticsSender on each get, from the fingerprint SDK provider
 * and the MethodHolderFactory; it keeps the module but get does not read it.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zone.bi.mobile.fingerprint.api.FingerprintSdkFactory;

public final class AnalyticsSenderFactory implements Factory<AnalyticsSender> {

    public final FingerprintModule module;

    public final FingerprintSdkProvider fingerprintSdkProvider;

    public final MethodHolderFactory methodHolderFactory;

    public AnalyticsSenderFactory(
            FingerprintModule module,
            FingerprintSdkProvider fingerprintSdkProvider,
            MethodHolderFactory methodHolderFactory
    ) {
        this.module = module;
        this.fingerprintSdkProvider = fingerprintSdkProvider;
        this.methodHolderFactory = methodHolderFactory;
    }

    @Override
    public AnalyticsSender get() {
        // The provider's value is cast to FingerprintSdkFactory, so any other type fails here with
        // ClassCastException; the null check cannot fire on a new object.
        return Preconditions.checkNotNullFromProvides(new AnalyticsSender(
                (FingerprintSdkFactory) fingerprintSdkProvider.get(), methodHolderFactory.get()
        ));
    }
}
