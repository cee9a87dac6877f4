/*
 * Feature handler holding one flag for the credit card helper: it starts enabled, an incoming
 * HelperCreditCardEnabledParameter event turns it off, and getOption reports the current value as
 * a Boolean.
 */
package spay.sdk.internal;

import timber.log.Timber;

public final class HelperCreditCardFeatureHandler implements FeatureHandler {

    public boolean isHelperCreditCardEnabledByConfig = true;

    /**
     * Marker event with no state: every instance equals every other and all share hash code 0, so
     * any instance works the same.
     */
    public static final class HelperCreditCardEnabledParameter implements FeatureEvent {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HelperCreditCardEnabledParameter)) {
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
            return "HelperCreditCardEnabledProcessParameter(value=false)";
        }
    }

    @Override
    public final void onEvent(FeatureEvent event) {
        HelperCreditCardEnabledParameter helperCreditCardEnabledParameter =
                event instanceof HelperCreditCardEnabledParameter ? (HelperCreditCardEnabledParameter) event : null;
        if (helperCreditCardEnabledParameter != null) {
            // onEvent only ever clears the flag; no method in this class sets it back to true.
            this.isHelperCreditCardEnabledByConfig = false;
        } else {
            // Any other event type leaves the flag unchanged and is only logged as an error.
            Timber.e("Wrong argument: " + event);
        }
    }

    @Override
    public final <T> T getOption(FeatureOption option) {
        // The option argument is ignored and every call returns the flag boxed as Boolean, so a
        // caller whose T is not Boolean gets a ClassCastException where it uses the value.
        return (T) Boolean.valueOf(this.isHelperCreditCardEnabledByConfig);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendValue(
                new StringBuilder("HelperCreditCardFeatureHandlerImpl(isHelperCreditCardEnabledByConfig="),
                this.isHelperCreditCardEnabledByConfig,
                ')'
        );
    }
}
