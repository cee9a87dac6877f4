package spay.sdk.domain.model.response

/**
 * Remote SDK configuration: images and localized texts.
 */
data class SPaySdkConfig(val images: Images?, val localization: Localization?) {
    /**
     * logoIcon may be null, as may the whole Images block.
     */
    data class Images(val logoIcon: String?)

    data class Localization(val enableSPay: String?)
}
