/*
 * Dagger module class with no bindings declared in its body.
 */
package spay.sdk.internal;

import dagger.Module;

@Module
public final class StorageModule2 {
}
