package spay.sdk.internal;

/**
 * Marker type shared by the SDK's state and parameter singletons.
 */
public interface EventBase {
}
