/*
 * Feature handler for card balance. The flag starts enabled and is switched off when a
 * CardBalanceEnabledParameter arrives through onEvent. getOption then reports the current flag as
 * a Boolean.
 */
package spay.sdk.internal;

import timber.log.Timber;

public final class CardBalanceFeatureImpl implements FeatureHandler {

    public boolean isEnabled = true;

    @Override
    public final void onEvent(FeatureEvent config) {
        CardBalanceEnabledParameter value = config instanceof CardBalanceEnabledParameter ? (CardBalanceEnabledParameter) config : null;

        // The parameter carries no payload, so any CardBalanceEnabledParameter disables the
        // feature. Repeated events keep the flag false. Other event types are only logged and
        // leave the flag unchanged.
        if (value != null) {
            isEnabled = false;
        } else {
            Timber.e("Wrong argument: " + config);
        }
    }

    @Override
    public final <T> T getOption(FeatureOption option) {
        // Every option key returns the same boxed flag, cast to the caller's T. If a caller
        // expects a type other than Boolean, it gets a ClassCastException at its assignment.
        return (T) Boolean.valueOf(isEnabled);
    }

    @Override
    public final String toString() {
        return "CardBalanceFeatureHandlerImpl(isCardBalanceEnabledByConfig=" + isEnabled + ')';
    }

    /**
     * Marker event with no fields. All instances are equal and share hash code 0.
     */
    public static final class CardBalanceEnabledParameter implements FeatureEvent {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardBalanceEnabledParameter)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "CardBalanceEnabledProcessParameter(value=false)";
        }
    }
}
