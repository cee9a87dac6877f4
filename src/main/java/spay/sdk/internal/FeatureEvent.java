/*
 * Declares the empty event type that FeatureHandler.onEvent accepts and that handlers narrow with
 * instanceof.
 */
package spay.sdk.internal;

public interface FeatureEvent {
}
