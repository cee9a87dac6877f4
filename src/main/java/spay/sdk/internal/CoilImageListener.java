/*
 * Implements Coil's ImageRequest.Listener without overriding any callback, so each callback keeps
 * its default.
 */
package spay.sdk.internal;

import coil.request.ImageRequest;

public final class CoilImageListener implements ImageRequest.Listener {

}
