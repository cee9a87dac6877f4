/*
 * Unboxes a nullable Boolean and falls back to the given default when it is null.
 */
package spay.sdk.internal;

public final class BooleanUtils {
    public static final boolean orDefault(Boolean value, boolean defaultValue) {
        if (value != null) {
            return value.booleanValue();
        }
        return defaultValue;
    }
}
