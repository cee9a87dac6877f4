package spay.sdk

import spay.sdk.domain.model.response.SPaySdkConfig

/**
 * The SDK's process-wide state: the remote configuration once it is known.
 */
class SPaySdkApp {
    /**
     * Stays null until the configuration is set, so every reader must handle null.
     */
    var config: SPaySdkConfig? = null

    companion object {
        /**
         * One instance per process, created when the companion is first used.
         */
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance() = instance
    }
}
