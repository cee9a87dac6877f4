/*
 * Abstract Dagger module that declares no bindings in its own body.
 */
package spay.sdk.internal;

import dagger.Module;

@Module
public abstract class BindingModule {

}
