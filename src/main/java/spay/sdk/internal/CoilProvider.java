/*
 * Supplies the ImageProvider implementation that getCoilImpl hands to its callers.
 */
package spay.sdk.internal;

public interface CoilProvider {
    ImageProvider getCoilImpl();
}
