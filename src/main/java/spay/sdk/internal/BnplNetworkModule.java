/*
 * Groups the network, API, binding and HTTP client modules into one Dagger module that has no
 * bindings of its own.
 */
package spay.sdk.internal;

@dagger.Module(
        includes = {
                BindingModule.class,
                ApiModule2.class,
                NetworkModule.class,
                ApiModule.class,
                HttpClientModule.class,
        }
)
public final class BnplNetworkModule {

}
