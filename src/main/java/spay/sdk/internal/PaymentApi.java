/*
 * Declares the network calls of the payment flow as suspend-style methods. Each takes a header
 * string, a request body and a Continuation, and returns Object, which under Kotlin's suspend
 * calling convention is either the result or the suspension marker. Session id, auth, card list
 * and payment token each come in an order-id variant and a purchase variant, so callers pick the
 * one that matches how the order was identified. All calls except requestToken and
 * deletePaymentToken yield a retrofit2.Response, which leaves status checks to the caller.
 */
package spay.sdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

import spay.sdk.data.dto.response.AuthResponseBodyDto;
import spay.sdk.data.dto.response.ListOfCardsResponseBodyDto;
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto;
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto;
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto;
import spay.sdk.data.dto.response.SessionIdResponseBodyDto;
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto;
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto;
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

public interface PaymentApi {
  /**
   * Takes no Continuation, so unlike the others it is not a suspending call. Its Object return
   * type says nothing about the result.
   */
  Object requestToken(String header, RequestTokenBody body);

  Object authWithOrderId(String header,
                         AuthWithOrderIdRequestBody authRequestBody,
                         Continuation<? super Response<AuthResponseBodyDto>> continuation);

  Object authWithPurchase(String header,
                          AuthWithPurchaseRequestBody authRequestBody,
                          Continuation<? super Response<AuthResponseBodyDto>> continuation);

  Object confirmOtp(String header,
                    ConfirmOtpRequestBody confirmOtpRequestBody,
                    Continuation<? super Response<ConfirmOtpResponseBodyDto>> continuation);

  Object createOtp(String header,
                   CreateOtpSdkRequestBody confirmOtpRequestBody,
                   Continuation<? super Response<CreateOtpSdkResponseBodyDto>> continuation);

  /**
   * Both card list variants resume with the same ListOfCardsResponseBodyDto, so the result is
   * handled the same way whichever variant was used.
   */
  Object listCardsWithOrderId(String header,
                              ListOfCardsWithOrderIdRequestBody body,
                              Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

  Object listCardsWithPurchase(String header,
                               ListOfCardsWithPurchaseRequestBody body,
                               Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

  Object getBnplPlan(String header,
                     PaymentBnplPlanRequestBody paymentRequestBody,
                     Continuation<? super Response<PaymentPlanBnplResponseBodyDto>> continuation);

  Object createPaymentOrder(String header,
                            PaymentOrderRequestBody paymentRequestBody,
                            Continuation<? super Response<PaymentOrderResponseBodyDto>> continuation);

  Object paymentTokenWithOrderId(String header,
                                 PaymentTokenWithOrderIdRequestBody paymentToken,
                                 Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation);

  Object paymentTokenWithPurchase(String header,
                                  PaymentTokenWithPurchaseRequestBody paymentToken,
                                  Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation);

  Object sessionIdWithOrderId(String header,
                              SessionIdWithOrderIdRequestBody sessionIdWithOrderIdRequestBody,
                              Continuation<? super Response<SessionIdResponseBodyDto>> continuation);

  Object sessionIdWithPurchase(String header,
                              SessionIdWithPurchaseRequestBody sessionIdWithPurchaseRequestBody,
                              Continuation<? super Response<SessionIdResponseBodyDto>> continuation);

  /**
   * The only call without a header or body. Because its body is Unit, success shows only in the
   * Response status.
   */
  Object ping(Continuation<? super Response<Unit>> continuation);

  /**
   * Reuses the order-id token body of paymentTokenWithOrderId, and resumes with Unit rather than a
   * Response, so no status code or headers reach the caller.
   */
  Object deletePaymentToken(String header,
                            PaymentTokenWithOrderIdRequestBody body,
                            Continuation<? super Unit> continuation);
}
