/*
 * Declares the shared checkout state. Setters record the session id, server responses, order and
 * merchant data, fraud info, extra parameters, phone number and timer, while plain getters and
 * StateFlows expose them to readers. Observers collect the flows for merchant, order screen, user,
 * extra parameters, timer and banners. Cards and the selected card come back as raw
 * MutableStateFlow, so holders can also write to them. Order and purchase merchant data are two
 * separate slots, each with its own setter and getter.
 */
package spay.sdk.internal;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import spay.sdk.data.dto.MerchantDataWithOrderId;
import spay.sdk.data.dto.MerchantDataWithPurchase;
import spay.sdk.domain.model.BnplPaymentData;
import spay.sdk.domain.model.FraudMonInfo;
import spay.sdk.domain.model.Scenarios;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.MerchantInfo;
import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.PaymentToolInfo;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.UserInfo;
import spay.sdk.domain.model.response.promo.BannerData;

public interface CheckoutStore {
  void setSessionId(String sessionId);

  void setSuccessResponse(ContentResponse.Success data);

  void setOrderScreenData(OrderScreenDataResponse orderScreenData);

  void setFraudInfo(FraudMonInfo fraudInfo);

  String getPaymentToken();

  String getMerchantId();

  String getCurrency();

  String getMerchantName();

  String getOrderId();

  SessionIdResponseBody getSessionIdBody();

  ContentResponse<SessionIdResponseBody> getSessionIdResponse();

  StateFlow<MerchantInfo> getMerchantInfoFlow();

  void setAuthResponse(ContentResponse<AuthResponseBody> authResponse);

  StateFlow<OrderScreenDataResponse> getOrderScreenDataFlow();

  FraudMonInfo getFraudInfo();

  /**
   * Raw MutableStateFlow: this signature does not fix the element type, so callers cast what they
   * read, and any holder can set the value.
   */
  MutableStateFlow getCardsFlow();

  void setListOfCardsResponse(ContentResponse.Success data);

  StateFlow<UserInfo> getUserInfoFlow();

  boolean isAuthorized();

  enum ResponseType {
    SESSION_ID,
    LIST_OF_CARDS,
    BNPL_PLAN,
    ALL_RESPONSES,
    ALL,
  }

  void setExtraParams(Map<String, String> extraParams);

  StateFlow<Map<String, String>> getExtraParamsFlow();

  void setOrderId(String orderId);

  void setPurchaseMerchantData(MerchantDataWithPurchase value);

  String getAuthorization();

  MerchantDataWithPurchase getPurchaseMerchantData();

  void refresh();

  MutableStateFlow getSelectedCardFlow();

  void cancel();

  void setPhoneNumber(String value);

  void setOrderMerchantData(MerchantDataWithOrderId value);

  List<PaymentToolInfo> getPaymentTools();

  MerchantDataWithOrderId getOrderMerchantData();

  void clearState();

  void setPaymentResponse(ContentResponse.Success data);

  /**
   * Takes a boxed Long, so a null value compiles here.
   */
  void setTimerValue(Long value);

  boolean isOtpRequired();

  StateFlow<Long> getTimerFlow();

  StateFlow<List<BannerData>> getBannersFlow();

  Scenarios getScenario();

  boolean isBnplAvailable();

  void resetFlow();

  BnplPaymentData getBnplPaymentData();
}
