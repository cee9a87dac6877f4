package spay.sdk.domain.model

/**
 * Anti-fraud monitoring data the store keeps for the session.
 */
class FraudMonInfo
