/*
 * Turns PaymentApi's raw Retrofit calls into BnplApi's suspend methods. Each method passes
 * ErrorHandler.handle two lambdas: the first makes the request, and the second maps the response
 * DTO to its domain model with toModel. Methods that share a name take either the order-id or the
 * purchase form of a request body. Kotlin picks the overload, and with it the endpoint, from the
 * argument's type at compile time.
 */
package spay.sdk.internal

import retrofit2.Call
import retrofit2.awaitResponse
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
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
 * BnplApi over PaymentApi: each call is the PaymentApi call for its body type, its answer turned
 * into a ContentResponse by the ErrorHandler.
 */
class BnplApiClient(private val api: PaymentApi, private val errorHandler: ErrorHandler) : BnplApi {

    /**
     * This call sends a fresh RequestTokenBody, casts the returned Call to a session id DTO and
     * awaits it with awaitResponse; its mapper yields the bare sessionId string, not a model.
     * Under erasure the cast is unchecked, so the body's type is only checked when sessionId is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchSessionId(xAuthToken: String) = errorHandler.handle({
        (api.requestToken(xAuthToken, RequestTokenBody()) as Call<SessionIdResponseBodyDto>).awaitResponse()
    }) { it.sessionId }

    /**
     * The order-id and purchase variants hit separate endpoints, but both map to
     * SessionIdResponseBody.
     */
    override suspend fun getSessionId(xAuthToken: String, requestBody: SessionIdWithOrderIdRequestBody) =
        errorHandler.handle({ api.sessionIdWithOrderId(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun getSessionId(xAuthToken: String, requestBody: SessionIdWithPurchaseRequestBody) =
        errorHandler.handle({ api.sessionIdWithPurchase(xAuthToken, requestBody) }) { it.toModel() }

    /**
     * Sends the session and the chosen card's paymentId; the answer maps to
     * PaymentOrderResponseBody.
     */
    override suspend fun createPaymentOrder(xAuthToken: String, requestBody: PaymentOrderRequestBody) =
        errorHandler.handle({ api.createPaymentOrder(xAuthToken, requestBody) }) { it.toModel() }

    /**
     * Both auth forms map to AuthResponseBody, whose userInfo stays a UserInfoDto.
     */
    override suspend fun auth(xAuthToken: String, requestBody: AuthWithOrderIdRequestBody) =
        errorHandler.handle({ api.authWithOrderId(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun auth(xAuthToken: String, requestBody: AuthWithPurchaseRequestBody) =
        errorHandler.handle({ api.authWithPurchase(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun getListOfCards(xAuthToken: String, requestBody: ListOfCardsWithOrderIdRequestBody) =
        errorHandler.handle({ api.listCardsWithOrderId(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun getListOfCards(xAuthToken: String, requestBody: ListOfCardsWithPurchaseRequestBody) =
        errorHandler.handle({ api.listCardsWithPurchase(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun getBnplPlan(xAuthToken: String, requestBody: PaymentBnplPlanRequestBody) =
        errorHandler.handle({ api.getBnplPlan(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun createOtp(xAuthToken: String, requestBody: CreateOtpSdkRequestBody) =
        errorHandler.handle({ api.createOtp(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun confirmOtp(xAuthToken: String, requestBody: ConfirmOtpRequestBody) =
        errorHandler.handle({ api.confirmOtp(xAuthToken, requestBody) }) { it.toModel() }

    /**
     * Both token forms map to PaymentTokenResponseBody, which holds the token and a nullable
     * initiateBankInvoiceId.
     */
    override suspend fun getPaymentToken(xAuthToken: String, requestBody: PaymentTokenWithOrderIdRequestBody) =
        errorHandler.handle({ api.paymentTokenWithOrderId(xAuthToken, requestBody) }) { it.toModel() }

    override suspend fun getPaymentToken(xAuthToken: String, requestBody: PaymentTokenWithPurchaseRequestBody) =
        errorHandler.handle({ api.paymentTokenWithPurchase(xAuthToken, requestBody) }) { it.toModel() }

    /**
     * This method skips the ErrorHandler and returns whatever PaymentApi.deletePaymentToken
     * returns, without the mapping the other methods apply.
     */
    override suspend fun sendPaymentToken(xAuthToken: String, requestBody: PaymentTokenWithOrderIdRequestBody) =
        api.deletePaymentToken(xAuthToken, requestBody)

    /**
     * The mapper is identity, so ping's body is handed on unconverted.
     */
    override suspend fun checkAvailability() = errorHandler.handle({ api.ping() }) { it }
}
