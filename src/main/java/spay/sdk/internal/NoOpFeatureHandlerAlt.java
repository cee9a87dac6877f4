package spay.sdk.internal;

/**
 * Реализация фича-хэндлера, которая на любую опцию возвращает {@code true}.
 */
public final class NoOpFeatureHandlerAlt implements FeatureHandler {

    /**
     * Ignores every event; its options are fixed.
     */
    @Override
    public void onEvent(FeatureEvent event) {

    }

    @Override
    public <T> T getOption(FeatureOption option) {
        // Always answers Boolean.TRUE, whatever option is asked.
        return (T) Boolean.TRUE;
    }

}
