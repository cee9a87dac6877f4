/*
 * Dagger factory that builds a new KeyValueStorage over the provided context on each get. The
 * StorageModule is held but unread. All instances open one preferences file, so separate instances
 * still share their values.
 */
package spay.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyValueStorageFactory implements Factory<KeyValueStorage> {

    public final StorageModule module;

    public final Provider<Context> contextProvider;

    public KeyValueStorageFactory(StorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public KeyValueStorage get() {
        return Preconditions.checkNotNullFromProvides(new KeyValueStorage(contextProvider.get()));
    }
}
