/*
 * Exposes current payment data through a getter. A fetch method takes a PaymentDataRequest and
 * returns an untyped Object.
 */
package spay.sdk.internal;

public interface PaymentDataSource {

    PaymentData getPaymentData();

    Object fetchPaymentData(PaymentDataRequest paymentDataRequest);
}
