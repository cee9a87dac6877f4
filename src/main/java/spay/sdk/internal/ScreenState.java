package spay.sdk.internal;

/**
 * Screen state hierarchy; DefaultScreenState is a singleton placeholder with no data.
 */
public abstract class ScreenState {
    public static final class DefaultScreenState extends ScreenState {
        public static final DefaultScreenState INSTANCE = new DefaultScreenState();
    }

    /**
     * A screen state that carries only its numeric code.
     */
    public static class Base extends ScreenState {
        public final int code;

        public Base(int code) {
            this.code = code;
        }
    }
}
