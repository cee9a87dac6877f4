/*
 * Dagger factory that returns a new, empty MethodHolder on each get(), with method null and found
 * false until a caller fills them.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MethodHolderFactory implements Factory<MethodHolder> {
    public final FingerprintModule module;

    public MethodHolderFactory(FingerprintModule module) {
        this.module = module;
    }

    @Override
    public MethodHolder get() {
        return Preconditions.checkNotNullFromProvides(new MethodHolder());
    }
}
