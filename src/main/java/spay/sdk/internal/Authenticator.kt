package spay.sdk.internal

/**
 * A way to authenticate the user that the auth method list offers.
 */
interface Authenticator
