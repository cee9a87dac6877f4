/*
 * Appends str and then c to sb, and returns the whole content; sb stays modified.
 */
package spay.sdk.internal;

public final class StringAppender {

    public static String appendAndBuild(
            StringBuilder sb,
            String str,
            char c
    ) {
        sb.append(str).append(c);
        return sb.toString();
    }
}
