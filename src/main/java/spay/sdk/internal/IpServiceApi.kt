package spay.sdk.internal

/**
 * Retrofit service of the IP lookup that ApiServiceFactory hands to ApiModule2; no call of the
 * SDK uses it.
 */
interface IpServiceApi
