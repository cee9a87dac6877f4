package spay.sdk.internal;

/**
 * Реализация фича-хэндлера, которая на любую опцию возвращает {@code true}.
 */
public final class NoOpFeatureHandler implements FeatureHandler {
    /**
     * Ignores every event, so the options it returns never change.
     */
    @Override
    public void onEvent(FeatureEvent event) {}

    @Override
    public <T> T getOption(FeatureOption option) {
        // Returns Boolean.TRUE for any option, including null; callers must read it as Boolean.
        return (T) Boolean.TRUE;
    }
}
