package spay.sdk.internal;

/**
 * Analytics events for the loyalty screens. Each constant carries the exact name that getValue
 * reports.
 */
public enum LoyaltyScreenEvent implements NamedEvent {

    TOUCH_TO_PAYMENT_METHODS_BUTTON("TouchToPaymentMethodsButton"),
    LC_DENY_VIEW_APPEARED("LCDenyViewAppeared"),
    LC_DENY_VIEW_DISAPPEARED("LCDenyViewDisappeared"),
    ;

    public final String eventName;

    LoyaltyScreenEvent(String name) {
        this.eventName = name;
    }

    @Override
    public final String getValue() {
        return eventName;
    }
}
