/*
 * Declares a Dagger subcomponent built from BnplNetworkModule that exposes no provision methods.
 */
package spay.sdk.internal;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                BnplNetworkModule.class
        }
)
public interface BnplSubcomponent {
}
