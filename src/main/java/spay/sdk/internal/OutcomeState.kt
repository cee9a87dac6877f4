package spay.sdk.internal

/**
 * What the last backend exchange produced for the screens to show.
 */
sealed class OutcomeState
