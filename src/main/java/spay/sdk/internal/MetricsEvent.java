package spay.sdk.internal;

/**
 * Payment screen and merchant call events; each constant carries the name returned by getValue.
 */
public enum MetricsEvent implements NamedEvent {
    /**
     * The value, not the constant's name, is the event name that is sent; keep it unchanged when
     * renaming a constant.
     */
    LC_PAY_VIEW_APPEARED("LCPayViewAppeared"),
    LC_PAY_VIEW_DISAPPEARED("LCPayViewDisappeared"),
    MAC_GET_PAYMENT_TOKEN("MACGetPaymentToken"),
    MACPay("MACPay");

    public final String value;

    MetricsEvent(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
