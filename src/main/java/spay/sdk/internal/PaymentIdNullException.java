/*
 * State error thrown when a payment id is missing. Each throw creates a new instance.
 */
package spay.sdk.internal;

public final class PaymentIdNullException extends IllegalStateException {

    public PaymentIdNullException() {
        super("PaymentId is null");
    }
}
