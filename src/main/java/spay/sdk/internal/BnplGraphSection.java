/*
 * Holds one flag, isCurrentPayment, as an immutable value with equals, hashCode and toString built
 * on it; the no-argument constructor sets the flag to false.
 */
package spay.sdk.internal;

public final class BnplGraphSection {

    public final boolean isCurrentPayment;

    @Override
    public final String toString() {
        return "BnplGraphSection(isCurrentPayment=" + this.isCurrentPayment + ')';
    }

    public BnplGraphSection(boolean isCurrentPayment) {
        this.isCurrentPayment = isCurrentPayment;
    }

    public BnplGraphSection() {
        this(false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BnplGraphSection)) {
            return false;
        }
        BnplGraphSection section = (BnplGraphSection) other;
        return isCurrentPayment == section.isCurrentPayment;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, matching equals.
        return isCurrentPayment ? 1 : 0;
    }
}
