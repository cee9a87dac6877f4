/*
 * Models the Bnpl screen states as plan, cards, confirm and result subclasses that carry no data,
 * each exposing one shared INSTANCE.
 */
package spay.sdk.internal;

public abstract class BnplScreenState {

    public BnplScreenState() {
    }


    public static final class PlanScreen extends BnplScreenState {

        /**
         * Identity equals applies, so state comparisons match only this instance.
         */
        public static final PlanScreen INSTANCE = new PlanScreen();


    }


    public static final class CardsScreen extends BnplScreenState {

        public static final CardsScreen INSTANCE = new CardsScreen();

    }


    public static final class ConfirmScreen extends BnplScreenState {

        public static final ConfirmScreen INSTANCE = new ConfirmScreen();

    }


    public static final class ResultScreen extends BnplScreenState {

        public static final ResultScreen INSTANCE = new ResultScreen();

    }


}
