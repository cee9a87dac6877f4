package spay.sdk.internal;

import dagger.internal.Factory;

/**
 * The name of the backend stand the SDK works with: the system property spay.sdk.environment if
 * set, else "local" (the backend on this machine).
 */
public final class EnvironmentFactory implements Factory<String> {

    public final NetworkModule module;

    public EnvironmentFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return System.getProperty("spay.sdk.environment", "local");
    }
}
