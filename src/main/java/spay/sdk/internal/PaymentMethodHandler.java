/*
 * Contract for a payment method. isAvailable checks a Context, and handle runs the method as a
 * suspending call for one of two auth modes, returning an ApiResult.
 */
package spay.sdk.internal;

import android.content.Context;

import kotlin.coroutines.Continuation;

import spay.sdk.RedirectActivity;

public interface PaymentMethodHandler {

    enum AuthMode {
        INITIAL_AUTH,
        AUTH_FOR_FULL_EMISSION,
    }

    boolean isAvailable(Context context);

    <T> Object handle(RedirectActivity activity, AuthMode authMode, Continuation<? super ApiResult<T>> continuation);
}
