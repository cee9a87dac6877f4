/*
 * Three stateless result markers, each a singleton reached through its instance field. None
 * overrides equals, so identity is the only comparison.
 */
package spay.sdk.internal;

public interface ResultParameters {

    final class ResultA implements ResultParameters {
        public static final ResultA instance = new ResultA();
    }

    final class ResultB implements ResultParameters {
        public static final ResultB instance = new ResultB();
    }

    final class ResultC implements ResultParameters {
        public static final ResultC instance = new ResultC();
    }
}
