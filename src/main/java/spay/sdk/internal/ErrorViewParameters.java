/*
 * Three stateless error-view event parameters, each a singleton reached through its instance
 * field. None overrides equals, so instances compare by identity.
 */
package spay.sdk.internal;

public interface ErrorViewParameters extends EventBase {

    final class FirstErrorParameter implements ErrorViewParameters {
        public static final FirstErrorParameter instance = new FirstErrorParameter();
    }

    final class SecondErrorParameter implements ErrorViewParameters {
        public static final SecondErrorParameter instance = new SecondErrorParameter();
    }

    final class ThirdErrorParameter implements ErrorViewParameters {
        public static final ThirdErrorParameter instance = new ThirdErrorParameter();
    }
}
