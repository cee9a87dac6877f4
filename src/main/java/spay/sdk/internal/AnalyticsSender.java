package spay.sdk.internal;

import zone.bi.mobile.fingerprint.api.FingerprintSdkFactory;

/**
 * What the analytics events are sent with: the device fingerprint SDK's factory and the holder of
 * the method looked up on it.
 */
public final class AnalyticsSender {

    /**
     * The fingerprint SDK's factory, fixed for the sender's life.
     */
    public final FingerprintSdkFactory fingerprintSdkFactory;

    public final MethodHolder methodHolder;

    /**
     * Both fields are final and set only here, taking what AnalyticsSenderFactory passes.
     */
    public AnalyticsSender(FingerprintSdkFactory fingerprintSdkFactory, MethodHolder methodHolder) {
        this.fingerprintSdkFactory = fingerprintSdkFactory;
        this.methodHolder = methodHolder;
    }
}
