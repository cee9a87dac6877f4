/*
 * Enumerates analytics events for a screen appearing or disappearing and for button touches, each
 * paired with the string name that getValue returns to NamedEvent callers.
 */
package spay.sdk.internal;

public enum AnalyticsEvent implements NamedEvent {
    LC_NO_MAIN_HELPERS_VIEW_APPEARED("LCNoActiveCardsViewAppeared"),
    LC_NO_MAIN_HELPERS_VIEW_DISAPPEARED("LCNoActiveCardsViewDisappeared"),
    TOUCH_MAKE_CARD("TouchMakeCard"),
    TOUCH_MAKE_TRANSFER("TouchMakeTransfer"),
    TOUCH_CANCEL("TouchCancel");

    public final String value;

    AnalyticsEvent(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
