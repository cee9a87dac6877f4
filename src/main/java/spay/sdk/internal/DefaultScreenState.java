/*
 * Provides one shared ScreenState.Base instance, built with the constructor argument 0.
 */
package spay.sdk.internal;

public final class DefaultScreenState extends ScreenState.Base {

    public static final DefaultScreenState INSTANCE = new DefaultScreenState();

    public DefaultScreenState() {
        super(0);
    }

}
