/*
 * Immutable value that pairs a background colour with a status image, both held as ints. Equality
 * and hashing use both fields.
 */
package spay.sdk.internal;

public final class CardStatus {

    public final int backgroundColor;
    public final int statusImage;

    public CardStatus(int backgroundColor, int statusImage) {
        this.backgroundColor = backgroundColor;
        this.statusImage = statusImage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardStatus)) {
            return false;
        }
        CardStatus other = (CardStatus) obj;
        if (backgroundColor != other.backgroundColor) {
            return false;
        }
        return statusImage == other.statusImage;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash. For backgroundColor 2 and statusImage 5 it gives
        // 2*31+5 = 67.
        int result = Integer.hashCode(backgroundColor);
        return (result * 31) + Integer.hashCode(statusImage);
    }

    @Override
    public final String toString() {
        return "CardStatus(backgroundColor=" + backgroundColor + ", statusImage=" + statusImage + ')';
    }
}
