/*
 * Declares an empty Dagger module that binds nothing; BnplModule includes it.
 */
package spay.sdk.internal;

@dagger.Module
public final class BnplStorageModule {
}
