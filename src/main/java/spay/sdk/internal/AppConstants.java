/*
 * Holds a mutable static default version that starts at 1 and that any code can reassign.
 */
package spay.sdk.internal;

public final class AppConstants {

    public static int defaultVersion = 1;
}
