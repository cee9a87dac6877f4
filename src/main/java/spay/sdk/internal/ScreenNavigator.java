/*
 * Suspending navigation contract. It takes a list of payment method handlers and a
 * RedirectActivity and delivers an ApiResult of Unit through the continuation.
 */
package spay.sdk.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import spay.sdk.RedirectActivity;

public interface ScreenNavigator {

    Object navigate(
            List<? extends PaymentMethodHandler> screens,
            RedirectActivity activity,
            Continuation<? super ApiResult<Unit>> continuation
    );
}
