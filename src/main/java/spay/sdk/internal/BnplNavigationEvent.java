/*
 * Declares the Bnpl screen navigation events as classes that carry no data, each exposing one
 * shared INSTANCE.
 */
package spay.sdk.internal;

public interface BnplNavigationEvent extends EventBase {

    public final class NavigateBack implements BnplNavigationEvent {

        /**
         * These classes keep Object's identity equals, so a newly constructed NavigateBack never
         * equals this shared instance.
         */
        public static final NavigateBack INSTANCE = new NavigateBack();

    }

    public final class NavigateToResult implements BnplNavigationEvent {

        public static final NavigateToResult INSTANCE = new NavigateToResult();
    }

    public final class NavigateToConfirm implements BnplNavigationEvent {

        public static final NavigateToConfirm INSTANCE = new NavigateToConfirm();
    }

    public final class NavigateToCards implements BnplNavigationEvent {

        public static final NavigateToCards INSTANCE = new NavigateToCards();
    }

    public final class NavigateToPlan implements BnplNavigationEvent {

        public static final NavigateToPlan INSTANCE = new NavigateToPlan();
    }


}
