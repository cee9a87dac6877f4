/*
 * Three stateless view-type event parameters that extend EventBase, each exposed as a singleton
 * instance field. Without equals overrides they compare by identity.
 */
package spay.sdk.internal;

public interface ViewTypeParameters extends EventBase {

    final class FirstViewParameter implements ViewTypeParameters {
        public static final FirstViewParameter instance = new FirstViewParameter();
    }

    final class SecondViewParameter implements ViewTypeParameters {
        public static final SecondViewParameter instance = new SecondViewParameter();
    }

    final class ThirdViewParameter implements ViewTypeParameters {
        public static final ThirdViewParameter instance = new ThirdViewParameter();
    }
}
