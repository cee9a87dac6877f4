/*
 * Argument error raised when session id data is empty. A ready-made instance is kept in a static
 * field.
 */
package spay.sdk.internal;

public final class EmptySessionIdException extends IllegalArgumentException {

    public static final EmptySessionIdException instance = new EmptySessionIdException();

    public EmptySessionIdException() {
        super("SessionId data is empty");
    }
}
