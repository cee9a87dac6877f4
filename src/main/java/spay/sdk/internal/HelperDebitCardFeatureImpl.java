/*
 * Feature handler for the debit card helper. The flag starts true and becomes false when onEvent
 * receives a HelperDebitCardEnabledParameter. Any other event is logged as a wrong argument and
 * changes nothing.
 */
package spay.sdk.internal;

import timber.log.Timber;

public final class HelperDebitCardFeatureImpl implements FeatureHandler {

    public boolean isEnabled = true;

    @Override
    public final void onEvent(FeatureEvent config) {
        HelperDebitCardEnabledParameter value = config instanceof HelperDebitCardEnabledParameter ? (HelperDebitCardEnabledParameter) config : null;

        // The parameter has no payload, so receiving it always means disable. Repeated events
        // leave the flag false.
        if (value != null) {
            isEnabled = false;
        } else {
            Timber.e("Wrong argument: " + config);
        }
    }

    @Override
    public final <T> T getOption(FeatureOption option) {
        // Every lookup returns the boxed flag cast to T, whatever option is passed.
        return (T) Boolean.valueOf(isEnabled);
    }

    @Override
    public final String toString() {
        return "HelperDebitCardFeatureHandlerImpl(isHelperDebitCardEnabledByConfig=" + isEnabled + ')';
    }

    /**
     * Fieldless marker event. All instances are equal and hash to 0.
     */
    public static final class HelperDebitCardEnabledParameter implements FeatureEvent {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HelperDebitCardEnabledParameter)) {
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
            return "HelperDebitCardEnabledProcessParameter(value=false)";
        }
    }
}
