/*
 * Returns i minus one; a zero input throws a NullPointerException instead.
 */
package spay.sdk.internal;

public final class IntUtils {

    public static int decrementChecked(
            int i
    ) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }
}
