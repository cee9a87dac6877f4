package spay.sdk.internal;

/**
 * The SDK features that have a handler in FeatureHandlerRegistry.
 */
public enum FeatureType {
    /**
     * Each constant needs a handler in FeatureHandlerRegistry.
     */
    REFRESH_TOKEN,
    BNPL,
    COMPOUND_WALLET,
    CARD_BALANCE,
    CARD_HELPER_SBP,
    CARD_HELPER_CREDIT,
    CARD_HELPER_DEBIT,
    RETRIES,
}
