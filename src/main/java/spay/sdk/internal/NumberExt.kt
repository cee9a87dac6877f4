/*
 * Helpers for nullable numbers: null is never greater and counts as zero.
 */
package spay.sdk.internal

fun Int?.isGreaterThan(other: Int) = this != null && this > other

fun Int?.orZero() = this ?: 0

fun Long?.orZero() = this ?: 0L
