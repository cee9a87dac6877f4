/*
 * Four fieldless outcomes, each exposed as one shared INSTANCE. Callers tell them apart with
 * instanceof, and since equals is not overridden, comparing with INSTANCE works only by identity.
 */
package spay.sdk.internal;

public abstract class PaymentResult2 {
    public static final class SuccessResult extends PaymentResult2 {
        public static final SuccessResult INSTANCE = new SuccessResult();
    }

    public static final class CancelledResult extends PaymentResult2 {
        public static final CancelledResult INSTANCE = new CancelledResult();
    }

    public static final class FailureResult extends PaymentResult2 {
        public static final FailureResult INSTANCE = new FailureResult();
    }

    public static final class PendingResult extends PaymentResult2 {
        public static final PendingResult INSTANCE = new PendingResult();
    }
}
