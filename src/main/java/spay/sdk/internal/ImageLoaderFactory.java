/*
 * Dagger factory that reads both providers again on every get, so two calls give two distinct
 * ImageLoader objects. The ViewModelModule is kept but unread.
 */
package spay.sdk.internal;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A new coil ImageLoader on each get, loading over the SDK's OkHttp client.
 */
public final class ImageLoaderFactory implements Factory<ImageLoader> {

    public final ViewModelModule module;

    public final Provider<Context> contextProvider;

    public final Provider<OkHttpClient> httpClientProvider;

    /**
     * The client provider arrives as a raw Provider and is assigned unchecked, so its element type
     * is checked only when get hands the value to okHttpClient.
     */
    public ImageLoaderFactory(ViewModelModule module, Provider<Context> contextProvider, Provider httpClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public ImageLoader get() {
        return Preconditions.checkNotNullFromProvides(
                new ImageLoader.Builder(contextProvider.get()).okHttpClient(httpClientProvider.get()).build()
        );
    }
}
