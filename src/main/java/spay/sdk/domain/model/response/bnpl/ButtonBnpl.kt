package spay.sdk.domain.model.response.bnpl

/**
 * Texts of the BNPL button as the backend sends them.
 */
data class ButtonBnpl(val header: String?, val content: String?)
