/*
 * Dagger factory that creates a new login manager on each get call and passes it through the
 * Dagger null check. The stored module is kept, but the manager is built directly here.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sberid.sdk.auth.login.SberIDLoginManager;

public final class SberIdLoginManagerProvider implements Factory {

    public final SberIdModule module;

    public SberIdLoginManagerProvider(SberIdModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Login manager with its default constructor arguments
        return Preconditions.checkNotNullFromProvides(new SberIDLoginManager());
    }
}
