package spay.sdk.internal;

/**
 * Where an analytics event comes from: a view's life cycle, a touch, or the merchant app's call.
 */
public enum LaunchOptions {
    /**
     * These names match the LC and MAC prefixes of the MetricsEvent names.
     */
    LC,
    TOUCH,
    MAC,
}
