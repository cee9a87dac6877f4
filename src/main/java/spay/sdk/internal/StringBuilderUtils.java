/*
 * Appends a boolean and a suffix char to the given builder, changing it, and returns the builder's
 * full text.
 */
package spay.sdk.internal;

public final class StringBuilderUtils {
    public static String appendValue(StringBuilder stringBuilder, boolean value, char suffix) {
        stringBuilder.append(value).append(suffix);
        return stringBuilder.toString();
    }
}
