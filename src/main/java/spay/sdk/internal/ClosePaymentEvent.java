/*
 * Enumerates events for touching the SDK close button and for the deny block appearing or
 * disappearing, each with the string name that getValue returns.
 */
package spay.sdk.internal;

public enum ClosePaymentEvent implements NamedEvent {
    TOUCH_CLOSE_SDK_BUTTON("TouchCloseSdkButton"),
    LC_DENY_BLOCK_VIEW_APPEARED("LCDenyBlockViewAppeared"),
    LC_DENY_BLOCK_VIEW_DISAPPEARED("LCDenyBlockViewDisappeared");

    public final String value;

    ClosePaymentEvent(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
