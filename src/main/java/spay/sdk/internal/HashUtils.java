/*
 * Computes (value.hashCode() + initHash) * multiplier; int overflow wraps around, and a null value
 * throws NullPointerException.
 */
package spay.sdk.internal;

public final class HashUtils {

    public static int hash(String value, int initHash, int multiplier) {
        return (value.hashCode() + initHash) * multiplier;
    }

}
