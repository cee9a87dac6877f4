/*
 * Declares a Dagger module with no bindings of its own; it pulls in the listed modules and makes
 * BnplSubcomponent available to the component that includes it.
 */
package spay.sdk.internal;

@dagger.Module(
        includes = {
                LoggingModule.class,
                PaymentModule.class,
                AppConfig.class,
                ConfigModule.class,
                StorageModule2.class,
                ViewModelModule.class,
                StorageModule.class,
                BnplStorageModule.class,
                FingerprintModule.class,
                CheckoutModule.class,
        },
        subcomponents = {
                BnplSubcomponent.class
        }
)
public final class BnplModule {
}
