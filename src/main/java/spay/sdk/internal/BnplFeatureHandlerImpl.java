/*
 * Tracks whether the Bnpl feature may be offered. It uses a config flag that starts true, plus
 * bank, merchant and user flags that StateEvent messages set. onEvent routes each event subclass
 * to its own field, and getOption turns those fields into a Boolean. BY_SYSTEM needs the merchant,
 * config and bank flags together, while BY_USER is the user flag alone. The flags are plain public
 * fields, so the last event for each source decides what a later getOption returns.
 */
package spay.sdk.internal;

import kotlin.NoWhenBranchMatchedException;

import timber.log.Timber;

public final class BnplFeatureHandlerImpl implements FeatureHandler {
    /**
     * Starts true through the instance initializer below; no StateEvent subclass changes it, so
     * only a direct field write can turn BY_SYSTEM off through this flag.
     */
    public boolean isBnplEnabledByConfig;

    /**
     * The merchant, bank and user flags start false, so BY_SYSTEM and BY_USER both report false
     * until the matching events arrive.
     */
    public boolean isBnplEnabledByMerch;
    public boolean isBnplEnabledByBank;
    public boolean isBnplEnabledByUser;

    {
        isBnplEnabledByConfig = true;
    }

    @Override
    public void onEvent(FeatureEvent event) {
        // A null event also fails instanceof, so null goes to the logging branch instead of
        // throwing.
        StateEvent stateEvent = event instanceof StateEvent ? (StateEvent) event : null;
        if (stateEvent != null) {
            // Each event subclass updates only its own flag; a repeated event overwrites the flag
            // with the latest value.
            if (stateEvent instanceof StateEvent.IsEnabledByBank) {
                isBnplEnabledByBank = stateEvent.isEnabled();
            } else if (stateEvent instanceof StateEvent.IsEnabledByMerchant) {
                isBnplEnabledByMerch = stateEvent.isEnabled();
            } else if (stateEvent instanceof StateEvent.IsEnabledByUser) {
                isBnplEnabledByUser = stateEvent.isEnabled();
            }
        } else {
            // Input that is not a StateEvent is logged and otherwise ignored, and no flag changes.
            Timber.e("Wrong argument: " + event);
        }
    }

    @Override
    public String toString() {
        return "BnplFeatureHandlerImpl(" +
                "isBnplEnabledByMerch=" + isBnplEnabledByMerch +
                ", isBnplEnabledByConfig=" + isBnplEnabledByConfig +
                ", isBnplEnabledByBank=" + isBnplEnabledByBank +
                ", isBnplEnabledByUser=" + isBnplEnabledByUser +
                ')';
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getOption(FeatureOption option) {
        // Any option that is not an EnabledSource, null included, throws IllegalStateException
        // instead of returning a default.
        if ((option instanceof EnabledSource ? (EnabledSource) option : null) == null) {
            throw new IllegalStateException("Unknown option: " + option);
        }

        switch ((EnabledSource) option) {
            case BY_USER:
                return (T) Boolean.valueOf(isBnplEnabledByUser);
            case BY_SYSTEM:
                // All three flags must hold. For example, merchant true, config true and bank
                // false give Boolean.FALSE, and the user flag plays no part.
                return (T) Boolean.valueOf(isBnplEnabledByMerch && isBnplEnabledByConfig && isBnplEnabledByBank);
            default:
                // Unreachable with the two current constants; it throws if a constant is added to
                // EnabledSource without a case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    public enum EnabledSource implements FeatureOption {
        BY_SYSTEM,
        BY_USER,
    }

    /**
     * Base class for the per-source events. enabled keeps the constructor value, and each subclass
     * also stores that value in its own value field and returns it from isEnabled.
     */
    public abstract static class StateEvent implements FeatureEvent {

        public final boolean enabled;

        public StateEvent(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public static final class IsEnabledByMerchant extends StateEvent {

            public final boolean value;

            public IsEnabledByMerchant(boolean value) {
                super(value);
                this.value = value;
            }

            @Override
            public boolean isEnabled() {
                return value;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // The instanceof check uses the subclass's own type, so an IsEnabledByBank with
                // the same value never equals this event.
                if (!(o instanceof IsEnabledByMerchant)) {
                    return false;
                }
                IsEnabledByMerchant merchant = (IsEnabledByMerchant) o;
                return value == merchant.value;
            }

            @Override
            public int hashCode() {
                // Returns 1 for true and 0 for false, consistent with equals comparing only value.
                return value ? 1 : 0;
            }

            @Override
            public String toString() {
                return "IsEnabledByMerchant(value=" + value + ')';
            }
        }

        public static final class IsEnabledByBank extends StateEvent {

            public final boolean value;

            public IsEnabledByBank(boolean value) {
                super(value);
                this.value = value;
            }

            @Override
            public boolean isEnabled() {
                return value;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof IsEnabledByBank)) {
                    return false;
                }
                IsEnabledByBank bank = (IsEnabledByBank) o;
                return value == bank.value;
            }

            @Override
            public int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public String toString() {
                return "IsEnabledByBank(value=" + value + ')';
            }
        }

        public static final class IsEnabledByUser extends StateEvent {

            public final boolean value;

            public IsEnabledByUser(boolean value) {
                super(value);
                this.value = value;
            }

            @Override
            public boolean isEnabled() {
                return value;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof IsEnabledByUser)) {
                    return false;
                }
                IsEnabledByUser user = (IsEnabledByUser) o;
                return value == user.value;
            }

            @Override
            public int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public String toString() {
                return "IsEnabledByUser(value=" + value + ')';
            }
        }
    }
}
