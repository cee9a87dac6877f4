/*
 * Declares the empty key type that FeatureHandler.getOption accepts, such as EnabledSource.
 */
package spay.sdk.internal;

public interface FeatureOption {
}
