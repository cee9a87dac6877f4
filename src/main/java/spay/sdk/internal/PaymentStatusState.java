/*
 * Models payment status as pending, success, failed or cancelled subclasses that carry no data,
 * each with one shared INSTANCE.
 */
package spay.sdk.internal;

public abstract class PaymentStatusState {

    public PaymentStatusState() {
    }

    public static final class StatusPending extends PaymentStatusState {

        /**
         * The subclasses keep identity equals, so status comparisons match only these shared
         * instances.
         */
        public static final StatusPending INSTANCE = new StatusPending();

    }

    public static final class StatusSuccess extends PaymentStatusState {

        public static final StatusSuccess INSTANCE = new StatusSuccess();

    }

    public static final class StatusFailed extends PaymentStatusState {

        public static final StatusFailed INSTANCE = new StatusFailed();

    }

    public static final class StatusCancelled extends PaymentStatusState {

        public static final StatusCancelled INSTANCE = new StatusCancelled();

    }
}
