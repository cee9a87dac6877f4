package spay.sdk.internal

fun Int.isEqual(other: Int) = this == other
