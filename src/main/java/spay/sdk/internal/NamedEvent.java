package spay.sdk.internal;

/**
 * An analytics event with the name that is sent for it.
 */
public interface NamedEvent {
    /**
     * Sent as the event name, so it has to stay the same across renames of the implementing type.
     */
    String getValue();
}
