package spay.sdk.internal;

import dagger.Module;

/**
 * Holds no bindings of its own. SberIdLoginManagerProvider receives it as its module.
 */
@Module
public final class SberIdModule {
}
