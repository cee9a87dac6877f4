/*
 * Declares the payment backend's endpoints as a Retrofit service, one method per path relative to
 * the client's base URL. Every call except ping sends a caller-built Authorization value and a
 * typed request body. Most operations come in pairs, one keyed by an order id and one by purchase
 * data, and both members of a pair decode into the same response DTO. The token call returns a
 * Call that sends nothing until it is executed or enqueued. The other calls are suspend functions;
 * those returning Response hand back non-2xx statuses as a Response instead of throwing, while
 * network failures still throw.
 */
package spay.sdk.internal

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import spay.sdk.data.dto.response.AuthResponseBodyDto
import spay.sdk.data.dto.response.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto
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
 * Header name shared by all authorized calls; the value is passed in on each call, so nothing in
 * this interface adds or refreshes it.
 */
private const val AUTH = "Authorization"

/**
 * The payment backend's HTTP calls (Retrofit), relative to ApiClient.baseUrl.
 */
interface SPayApi {
    /**
     * Not a suspend function: the caller chooses to run the Call synchronously or asynchronously
     * and reads the status from the Response it gets. RequestTokenBody declares no properties.
     */
    @POST("token")
    fun requestToken(@Header(AUTH) header: String, @Body body: RequestTokenBody): Call<SessionIdResponseBodyDto>

    /**
     * The orderId and purchase variants of auth, listOfCards, paymentToken and sessionId share a
     * response type, so both paths of one operation can be handled with one mapper.
     */
    @POST("auth/orderId")
    suspend fun authWithOrderId(@Header(AUTH) header: String, @Body body: AuthWithOrderIdRequestBody): Response<AuthResponseBodyDto>

    @POST("auth/purchase")
    suspend fun authWithPurchase(@Header(AUTH) header: String, @Body body: AuthWithPurchaseRequestBody): Response<AuthResponseBodyDto>

    @POST("otp/confirm")
    suspend fun confirmOtp(@Header(AUTH) header: String, @Body body: ConfirmOtpRequestBody): Response<ConfirmOtpResponseBodyDto>

    @POST("otp/create")
    suspend fun createOtp(@Header(AUTH) header: String, @Body body: CreateOtpSdkRequestBody): Response<CreateOtpSdkResponseBodyDto>

    @POST("listOfCards/orderId")
    suspend fun listCardsWithOrderId(@Header(AUTH) header: String, @Body body: ListOfCardsWithOrderIdRequestBody): Response<ListOfCardsResponseBodyDto>

    @POST("listOfCards/purchase")
    suspend fun listCardsWithPurchase(@Header(AUTH) header: String, @Body body: ListOfCardsWithPurchaseRequestBody): Response<ListOfCardsResponseBodyDto>

    @POST("bnplPlan")
    suspend fun getBnplPlan(@Header(AUTH) header: String, @Body body: PaymentBnplPlanRequestBody): Response<PaymentPlanBnplResponseBodyDto>

    @POST("paymentOrder")
    suspend fun createPaymentOrder(@Header(AUTH) header: String, @Body body: PaymentOrderRequestBody): Response<PaymentOrderResponseBodyDto>

    @POST("paymentToken/orderId")
    suspend fun paymentTokenWithOrderId(@Header(AUTH) header: String, @Body body: PaymentTokenWithOrderIdRequestBody): Response<PaymentTokenResponseBodyDto>

    @POST("paymentToken/purchase")
    suspend fun paymentTokenWithPurchase(@Header(AUTH) header: String, @Body body: PaymentTokenWithPurchaseRequestBody): Response<PaymentTokenResponseBodyDto>

    @POST("sessionId/orderId")
    suspend fun sessionIdWithOrderId(@Header(AUTH) header: String, @Body body: SessionIdWithOrderIdRequestBody): Response<SessionIdResponseBodyDto>

    @POST("sessionId/purchase")
    suspend fun sessionIdWithPurchase(@Header(AUTH) header: String, @Body body: SessionIdWithPurchaseRequestBody): Response<SessionIdResponseBodyDto>

    /**
     * Sends no Authorization header. Response<Unit> means only the status code matters, and a
     * missing connection surfaces as a thrown IOException.
     */
    @GET("ping")
    suspend fun ping(): Response<Unit>

    /**
     * Declares no return type, so Retrofit discards the body and throws on a non-2xx status rather
     * than returning it. It reuses the orderId payment token body.
     */
    @POST("paymentToken/delete")
    suspend fun deletePaymentToken(@Header(AUTH) header: String, @Body body: PaymentTokenWithOrderIdRequestBody)
}

/**
 * Body of the token call: the session is asked for with the authorization header alone.
 */
class RequestTokenBody
