/*
 * Card list analytics events. Each constant maps to the label string that getValue returns for
 * NamedEvent.
 */
package spay.sdk.internal;

public enum CardViewEvent2 implements NamedEvent {

    TOUCH_CARD("TouchCard"),
    LC_LIST_CARD_VIEW_APPEARED("LCListCardViewAppeared"),
    LC_LIST_CARD_VIEW_DISAPPEARED("LCListCardViewDisappeared");

    public final String label;

    CardViewEvent2(String label) {
        this.label = label;
    }

    @Override
    public final String getValue() {
        return label;
    }
}
