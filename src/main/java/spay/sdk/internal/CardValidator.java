/*
 * Contract for a check that reports whether the given string is valid.
 */
package spay.sdk.internal;

public interface CardValidator {
  boolean isValid(String data);
}
