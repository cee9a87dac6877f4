package spay.sdk.internal;

import android.content.Context;

import coil.ImageLoader;

/**
 * What the SDK's views load images with: the host context and the SDK's one ImageLoader.
 */
public final class ImageProvider {

    public final Context context;

    public final ImageLoader imageLoader;

    /**
     * Both values are kept as given, with no copy or null check.
     */
    public ImageProvider(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }
}
