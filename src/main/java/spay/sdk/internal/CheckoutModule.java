package spay.sdk.internal;

/**
 * Empty Dagger module; it contributes no bindings itself.
 */
@dagger.Module
public final class CheckoutModule {}
