/*
 * Declares the Bnpl network calls as Kotlin suspend-style methods. Each one returns Object and
 * takes a trailing Continuation, following the Kotlin suspend calling convention: a call either
 * returns its result at once or suspends and later resumes that continuation. Most calls take an
 * auth token and a request body and deliver a ContentResponse of a typed response body. Session,
 * auth, card-list and payment-token calls come as overload pairs, one for an order-id body and one
 * for a purchase body, picked by the static type of the body.
 */
package spay.sdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody;
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody;
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody;
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody;
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.PaymentOrderResponseBody;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody;
import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody;
import spay.sdk.domain.model.response.payment_token.success_response.PaymentTokenResponseBody;

public interface BnplApi {

    /**
     * Takes only the token and yields the session id as a raw String inside ContentResponse,
     * unlike getSessionId, which yields a SessionIdResponseBody.
     */
    Object fetchSessionId(
            String xAuthToken,
            Continuation<? super ContentResponse<String>> $completion
    );

    /**
     * Order-id overload; passing a purchase body selects the next overload instead, and both
     * resolve to the same response type.
     */
    Object getSessionId(
            String xAuthToken,
            SessionIdWithOrderIdRequestBody requestBody,
            Continuation<? super ContentResponse<SessionIdResponseBody>> $completion
    );

    /**
     * Chosen at compile time when the static type of requestBody is
     * SessionIdWithPurchaseRequestBody.
     */
    Object getSessionId(
            String xAuthToken,
            SessionIdWithPurchaseRequestBody requestBody,
            Continuation<? super ContentResponse<SessionIdResponseBody>> $completion
    );


    /**
     * Has no order-id or purchase variant: a single PaymentOrderRequestBody type serves every
     * caller.
     */
    Object createPaymentOrder(
            String xAuthToken,
            PaymentOrderRequestBody requestBody,
            Continuation<? super ContentResponse<PaymentOrderResponseBody>> $completion
    );

    /**
     * The auth overloads differ only in the body type; both resume with an AuthResponseBody.
     */
    Object auth(
            String xAuthToken,
            AuthWithOrderIdRequestBody requestBody,
            Continuation<? super ContentResponse<AuthResponseBody>> $completion
    );

    Object auth(
            String xAuthToken,
            AuthWithPurchaseRequestBody requestBody,
            Continuation<? super ContentResponse<AuthResponseBody>> $completion
    );

    /**
     * The card-list overloads mirror the auth pair, and the body type alone picks the method.
     */
    Object getListOfCards(
            String xAuthToken,
            ListOfCardsWithOrderIdRequestBody requestBody,
            Continuation<? super ContentResponse<ListOfCardsResponseBody>> $completion
    );

    Object getListOfCards(
            String xAuthToken,
            ListOfCardsWithPurchaseRequestBody requestBody,
            Continuation<? super ContentResponse<ListOfCardsResponseBody>> $completion
    );

    /**
     * Takes a single PaymentBnplPlanRequestBody and resumes with a PaymentPlanBnplResponseBody
     * inside ContentResponse.
     */
    Object getBnplPlan(
            String xAuthToken,
            PaymentBnplPlanRequestBody requestBody,
            Continuation<? super ContentResponse<PaymentPlanBnplResponseBody>> $completion
    );

    /**
     * createOtp and confirmOtp each take their own request type and return their own response type
     * from the otp response package.
     */
    Object createOtp(
            String xAuthToken,
            CreateOtpSdkRequestBody requestBody,
            Continuation<? super ContentResponse<CreateOtpSdkResponseBody>> $completion
    );

    Object confirmOtp(
            String xAuthToken,
            ConfirmOtpRequestBody requestBody,
            Continuation<? super ContentResponse<ConfirmOtpResponseBody>> $completion
    );

    /**
     * Both token overloads resume with the same PaymentTokenResponseBody, whichever body type is
     * passed.
     */
    Object getPaymentToken(
            String xAuthToken,
            PaymentTokenWithOrderIdRequestBody requestBody,
            Continuation<? super ContentResponse<PaymentTokenResponseBody>> $completion
    );

    Object getPaymentToken(
            String xAuthToken,
            PaymentTokenWithPurchaseRequestBody requestBody,
            Continuation<? super ContentResponse<PaymentTokenResponseBody>> $completion
    );

    /**
     * Reuses the order-id token body but resumes with Unit rather than a ContentResponse, so no
     * response content reaches the caller; there is no purchase-body overload.
     */
    Object sendPaymentToken(
            String xAuthToken,
            PaymentTokenWithOrderIdRequestBody requestBody,
            Continuation<? super Unit> $completion
    );

    /**
     * Takes no token and no body; the ContentResponse wraps Unit, so the wrapper carries no
     * payload value.
     */
    Object checkAvailability(
            Continuation<? super ContentResponse<Unit>> $completion
    );


}
