/*
 * Feature handler for the SBP helper. The flag starts true and turns false once onEvent gets a
 * HelperSbpEnabledParameter. Other events are only logged through Timber.
 */
package spay.sdk.internal;

import timber.log.Timber;

public final class HelperSbpFeatureImpl implements FeatureHandler {

    public boolean isEnabled = true;

    @Override
    public final void onEvent(FeatureEvent config) {
        HelperSbpEnabledParameter value = config instanceof HelperSbpEnabledParameter ? (HelperSbpEnabledParameter) config : null;

        // The parameter carries no value, so its arrival alone disables the feature. Sending it
        // again keeps the flag false.
        if (value != null) {
            isEnabled = false;
        } else {
            Timber.e("Wrong argument: " + config);
        }
    }

    @Override
    public final <T> T getOption(FeatureOption option) {
        // Any option key yields the same boxed flag, cast to T.
        return (T) Boolean.valueOf(isEnabled);
    }

    @Override
    public final String toString() {
        return "HelperSbpFeatureHandlerImpl(isHelperSbpEnabledByConfig=" + isEnabled + ')';
    }

    /**
     * Marker event without fields. Every instance equals every other and hashes to 0.
     */
    public static final class HelperSbpEnabledParameter implements FeatureEvent {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HelperSbpEnabledParameter)) {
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
            return "HelperSbpEnabledProcessParameter(value=false)";
        }
    }
}
