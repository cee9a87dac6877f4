package spay.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new AuthStateImpl on each get; the context and the feature registry are kept but not needed
 * to build it.
 */
public final class AuthStateFactory implements Factory<AuthState> {

    public final BnplModule module;

    public final Provider<Context> contextProvider;

    public final Provider<FeatureHandlerRegistry> featureHandlersProvider;

    /**
     * The context and registry providers are stored only; get never calls them.
     */
    public AuthStateFactory(
            BnplModule module,
            Provider<Context> contextProvider,
            Provider<FeatureHandlerRegistry> featureHandlersProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.featureHandlersProvider = featureHandlersProvider;
    }

    @Override
    public AuthState get() {
        // A new instance on each get, so two callers of get never share auth state.
        return Preconditions.checkNotNullFromProvides(new AuthStateImpl());
    }
}
