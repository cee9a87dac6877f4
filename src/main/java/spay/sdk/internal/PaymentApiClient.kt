/*
 * Each override is an expression body, so its return type is inferred from SPayApi. Kotlin
 * requires that type to match or narrow the one PaymentApi declares, so changing an SPayApi
 * signature can break these overrides. No override adds error handling or changes the header.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody

/**
 * PaymentApi over the Retrofit service: each call goes to the SPayApi call of the same name.
 */
internal class PaymentApiClient(private val api: SPayApi) : PaymentApi {

    /**
     * requestToken is the only member that is not suspend, so it returns whatever the service call
     * yields without suspending the caller.
     */
    override fun requestToken(header: String, body: RequestTokenBody) = api.requestToken(header, body)

    /**
     * Auth, card lists, payment tokens and session ids each come as an order id variant and a
     * purchase variant, one for each merchant scenario.
     */
    override suspend fun authWithOrderId(header: String, authRequestBody: AuthWithOrderIdRequestBody) =
        api.authWithOrderId(header, authRequestBody)

    override suspend fun authWithPurchase(header: String, authRequestBody: AuthWithPurchaseRequestBody) =
        api.authWithPurchase(header, authRequestBody)

    override suspend fun confirmOtp(header: String, confirmOtpRequestBody: ConfirmOtpRequestBody) =
        api.confirmOtp(header, confirmOtpRequestBody)

    override suspend fun createOtp(header: String, confirmOtpRequestBody: CreateOtpSdkRequestBody) =
        api.createOtp(header, confirmOtpRequestBody)

    override suspend fun listCardsWithOrderId(header: String, body: ListOfCardsWithOrderIdRequestBody) =
        api.listCardsWithOrderId(header, body)

    override suspend fun listCardsWithPurchase(header: String, body: ListOfCardsWithPurchaseRequestBody) =
        api.listCardsWithPurchase(header, body)

    /**
     * getBnplPlan and createPaymentOrder have a single variant each and are not split by scenario.
     */
    override suspend fun getBnplPlan(header: String, paymentRequestBody: PaymentBnplPlanRequestBody) =
        api.getBnplPlan(header, paymentRequestBody)

    override suspend fun createPaymentOrder(header: String, paymentRequestBody: PaymentOrderRequestBody) =
        api.createPaymentOrder(header, paymentRequestBody)

    override suspend fun paymentTokenWithOrderId(header: String, paymentToken: PaymentTokenWithOrderIdRequestBody) =
        api.paymentTokenWithOrderId(header, paymentToken)

    override suspend fun paymentTokenWithPurchase(header: String, paymentToken: PaymentTokenWithPurchaseRequestBody) =
        api.paymentTokenWithPurchase(header, paymentToken)

    override suspend fun sessionIdWithOrderId(header: String, sessionIdWithOrderIdRequestBody: SessionIdWithOrderIdRequestBody) =
        api.sessionIdWithOrderId(header, sessionIdWithOrderIdRequestBody)

    override suspend fun sessionIdWithPurchase(header: String, sessionIdWithPurchaseRequestBody: SessionIdWithPurchaseRequestBody) =
        api.sessionIdWithPurchase(header, sessionIdWithPurchaseRequestBody)

    /**
     * ping is the only call without a header argument.
     */
    override suspend fun ping() = api.ping()

    /**
     * deletePaymentToken reuses PaymentTokenWithOrderIdRequestBody and has no purchase
     * counterpart.
     */
    override suspend fun deletePaymentToken(header: String, body: PaymentTokenWithOrderIdRequestBody) =
        api.deletePaymentToken(header, body)
}
