/*
 * Dagger component root whose object graph is built from the BnplModule bindings.
 */
package spay.sdk.internal;

import dagger.Component;

@Component(modules = BnplModule.class)
public interface AppComponent {

}
