/*
 * Feature handler for the compound wallet flag. The flag starts enabled, and each
 * CompoundWalletEnabledParameter passed to onEvent overwrites it with the parameter's value, so
 * the latest event wins. Other events are logged through Timber and change nothing. getOption
 * returns the flag for any option key.
 */
package spay.sdk.internal;

import timber.log.Timber;

public final class CompoundWalletFeatureImpl implements FeatureHandler {

    public boolean isEnabled = true;

    @Override
    public final void onEvent(FeatureEvent config) {
        CompoundWalletEnabledParameter event = config instanceof CompoundWalletEnabledParameter ? (CompoundWalletEnabledParameter) config : null;

        if (event != null) {
            // This parameter carries a value, so events here can switch the feature back on as
            // well as off.
            isEnabled = event.value;
        } else {
            Timber.e("Wrong argument: " + config);
        }
    }

    @Override
    public final <T> T getOption(FeatureOption option) {
        // The option argument does not affect the result. The boxed flag is cast to the caller's
        // T.
        return (T) Boolean.valueOf(isEnabled);
    }

    @Override
    public final String toString() {
        return "CompoundWalletFeatureImpl(isCompoundWalletEnabledByConfig=" + isEnabled + ')';
    }

    public static final class CompoundWalletEnabledParameter implements FeatureEvent {

        public final boolean value;

        public CompoundWalletEnabledParameter(boolean value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CompoundWalletEnabledParameter)) {
                return false;
            }
            CompoundWalletEnabledParameter other = (CompoundWalletEnabledParameter) obj;
            if (value != other.value) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes to 1 or 0, as Boolean does, so equal parameters hash alike.
            return value ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "CompoundWalletEnabledProcessParameter(value=" + value + ')';
        }
    }
}
