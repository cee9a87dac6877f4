/*
 * Argument error for an empty app package. A shared instance is kept so callers can throw it
 * without allocating a new one.
 */
package spay.sdk.internal;

public final class EmptyAppPackageException extends IllegalArgumentException {

    public static final EmptyAppPackageException instance = new EmptyAppPackageException();

    public EmptyAppPackageException() {
        super("App package can not be empty");
    }
}
