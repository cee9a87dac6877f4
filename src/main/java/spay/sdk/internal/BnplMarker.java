/*
 * Declares an empty marker interface with no methods to implement.
 */
package spay.sdk.internal;

public interface BnplMarker {
}
