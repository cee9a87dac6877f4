/*
 * Four stateless marker states, each with one shared INSTANCE. Since none overrides equals,
 * comparisons rely on identity with that INSTANCE or on instanceof checks.
 */
package spay.sdk.internal;

public interface EventSource extends EventBase {
    final class IdleState implements EventSource {
        public static final IdleState INSTANCE = new IdleState();
    }

    final class LoadingState implements EventSource {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    final class ReadyState implements EventSource {
        public static final ReadyState INSTANCE = new ReadyState();
    }

    final class FailedState implements EventSource {
        public static final FailedState INSTANCE = new FailedState();
    }
}
