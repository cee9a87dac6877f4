package spay.sdk.domain.model

/**
 * Payment data of the BNPL flow; one instance is shared by the session.
 */
class BnplPaymentData {
    companion object {
        @JvmStatic
        val bnplPaymentData = BnplPaymentData()
    }
}
